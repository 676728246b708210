/*
 * Countdown that clears GlobalState.adCooldownActive when it expires; its ticks do nothing, so
 * only the finish time matters.
 */
package app.gallery;

import android.os.CountDownTimer;

public final class AdCooldownTimer extends CountDownTimer {
    public AdCooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        GlobalState.adCooldownActive = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
