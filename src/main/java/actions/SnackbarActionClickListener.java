/*
 * Chains a caller's click handler with dismissal of the snackbar it belongs to; both fields must
 * be set before the first click, because onClick dereferences each of them.
 */
package actions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The snackbar's action: runs the given listener, then dismisses the snackbar.
 */
public class SnackbarActionClickListener implements View.OnClickListener {
    public Snackbar snackbar;
    public View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        // If the listener throws, this line is never reached and the snackbar stays shown.
        snackbar.dismiss();
    }
}
