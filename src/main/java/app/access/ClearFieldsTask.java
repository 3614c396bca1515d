/*
 * Runnable that blanks the new, old and repeat password fields of its ChangePasswordFragment;
 * clearFields posts it to the UI thread.
 */
package app.access;

final class ClearFieldsTask implements Runnable {
    final ChangePasswordFragment owner;

    ClearFieldsTask(ChangePasswordFragment owner2) {
        owner = owner2;
    }

    @Override
    public final void run() {
        owner.newPassword.setText((CharSequence) "");
        owner.oldPassword.setText((CharSequence) "");
        owner.repeatPassword.setText((CharSequence) "");
    }
}
