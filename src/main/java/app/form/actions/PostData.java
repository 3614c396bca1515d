/*
 * Supplies a post id, its field names and a parameter.
 */
package app.form.actions;

public abstract interface PostData {

    public abstract String[] getPostFields();

    public abstract String getPostId();

    public abstract String getPostParam();
}
