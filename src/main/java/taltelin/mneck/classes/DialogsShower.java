/*
 * Takes one branch per call. A saved training State has first priority. Otherwise, only when
 * PreRate reports a connection, it either opens the purchase screen or shows the rate dialog. If
 * the rate dialog is not shown, DialogBetterApp is used. The constructor only runs showDialogs.
 */
package taltelin.mneck.classes;

import android.app.Activity;

import taltelin.mneck.MoneyActivity;
import taltelin.mneck.classes.money.Money;
import taltelin.mneck.classes.rate.PreRate;
import taltelin.mneck.classes.training.State;
import taltelin.mneck.helpers.DialogBetterApp;
import taltelin.mneck.helpers.Utils;

public class DialogsShower {
    public DialogsShower(Activity activity){
        showDialogs(activity);
    }

    public static void showDialogs(Activity activity){
        if (State.hasState(activity)) State.showDialog(activity);
        else if (PreRate.isConnected(activity)){
            if (needToShowBuyPro(activity)){
                MoneyActivity.Companion.start(activity);
            }else{
                if (!PreRate.showRateDialog(activity)) DialogBetterApp.init(activity);
            }
        }
    }

    /**
     * True only when pro is off, the can-show flag is set, and 144 hours (12*12) have passed for
     * the key needToShowBuyPro.
     */
    private static boolean needToShowBuyPro(Activity activity){
        if (Money.isProEnabled(activity)) return false;
        if (Money.isCanShowProDialog(activity)){
            // The flag is cleared before the time check, so it is used up even when the 144 hours
            // have not passed and the method returns false.
            Money.canShowProDialog(activity, false);
            if (Utils.timaPassedFromStart(activity, "needToShowBuyPro", Utils.TimaPassedFromStart.hours, 12*12)) {
                // Restarts the timer for that key, so the next true needs another 144 hours.
                Utils.setTimaPassedFromStart(activity, "needToShowBuyPro");
                return true;
            } else
                return false;
        }else
            return false;
    }
}
