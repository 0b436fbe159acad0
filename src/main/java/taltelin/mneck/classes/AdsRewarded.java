/*
 * Wraps an activity for rewarded ads and calls prepare at construction unless Money reports pro as
 * enabled. AdsRewardedInter is the callback type handed to setCallBacks together with a progress
 * view.
 */
package taltelin.mneck.classes;

import android.app.Activity;
import android.view.View;

import taltelin.mneck.classes.money.Money;

public class AdsRewarded {

    private Activity activity;

    public AdsRewarded(Activity activity){
        this.activity=activity;
        if (Money.isProEnabled(activity)) return;
        prepare();
    }

    private void prepare() {

    }

    public void setCallBacks(AdsRewardedInter adsInter, View progressView){

    }
    public void show(){

    }

    public interface AdsRewardedInter{
        void doSomething();
    }

}
