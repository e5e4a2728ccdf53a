/*
 * Shows a short "Download Complete" toast for every broadcast it receives, without reading
 * anything from the intent.
 */
package com.calvirel.tv.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class DownloadCompleteReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
    }
}
