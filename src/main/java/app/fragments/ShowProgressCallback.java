/*
 * Fetch enqueue success callback that shows the owning fragment's progress dialog; the result it
 * receives is the queued Request. Type 0 reaches the fragment through a DownloadClickListener2,
 * and other types through a DownloadClickListener.
 */
package app.fragments;

import android.view.View;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

public final class ShowProgressCallback implements Func {

    public final int type;
    public final View.OnClickListener listener;

    public ShowProgressCallback(View.OnClickListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void call(Object result) {
        switch (type) {
            case 0:
                Request request = (Request) result;
                ((DownloadClickListener2) listener).fragment.progressDialog.show();
                break;
            default:
                Request requests = (Request) result;
                ((DownloadClickListener) listener).fragment.progressDialog.show();
                break;
        }
    }
}
