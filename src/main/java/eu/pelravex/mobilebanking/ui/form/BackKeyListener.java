package eu.pelravex.mobilebanking.ui.form;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.query.Request;

/**
 * Obsługa klawisza "back" w oknach dialogowych formatek.<br>
 */
final class BackKeyListener implements DialogInterface.OnKeyListener
{
    /** Okno w ramach którego dzialamy */
    final eMobileBankingForm form;

    /** Konstruktor */
    BackKeyListener(eMobileBankingForm form)
    {
        this.form = form;
    }


    /**
     * Returns true only when handleKey consumed the event, which stops any further dispatch of the
     * key.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (handleKey(keyCode, event))
        {
            // przycisk został obsłużony - przestań przetwarzać
            return true;
        }
        else
        {
            return false;
        }
    }

    /** Metoda obsługująca zdarzenie wciśnięcia klawisza */
    private boolean handleKey(int keyCode, KeyEvent keyEvent)
    {
        int action = keyEvent.getAction();
        // Only the release of Back is consumed. The press and every other key are returned
        // unconsumed and passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP)
        {
            try
            {
                // A failure while cancelling requests is only printed, so Back still counts as
                // handled.
                Request.cancelAll();
            }
            catch (Exception e)
            {
                // Wyjątek podczas przerywania komunikacji - do logów
                e.printStackTrace();
            }
            return true;
        }

        // Przetwarzaj dalej
        return false;
    }
}
