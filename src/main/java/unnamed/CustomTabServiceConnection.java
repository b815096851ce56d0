/*
 * Connects a service binding to a weakly held CustomTabHolder. When the service connects, it
 * stores the client on the holder and notifies the client's service. If a launch request is
 * pending, it builds the launch intent with a session, starts the activity, and then tears the
 * binding down. On disconnect it clears the holder's client and session.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.lang.ref.WeakReference;

public final class CustomTabServiceConnection extends ServiceConnectionBase {

    /**
     * The holder is held weakly so the binding does not keep it reachable; both callbacks do
     * nothing once it has been collected.
     */
    public final WeakReference ownerRef;

    public CustomTabServiceConnection(CustomTabHolder request) {
        this.ownerRef = new WeakReference(request);
    }

    @Override
    public final void onServiceConnected(TabsClient client) {
        CustomTabHolder holder = (CustomTabHolder) this.ownerRef.get();
        if (holder != null) {
            holder.client = client;

            try {
                // A RemoteException from the connected notification is ignored so that the pending
                // launch below still runs.
                CustomTabEvent event = (CustomTabEvent)client.service;
                event.onConnected();
            } catch (RemoteException unused) {
            }

            LaunchRequest launchRequest = holder.request;
            if (launchRequest != null) {
                // The session comes from the launch request's own holder. It is created once and
                // cached in request.session, and it is reset to null when that holder has no
                // client, so the builder then gets a null session.
                CustomTabHolder request = (CustomTabHolder) launchRequest.holder;
                TabsClient clientInRequest = request.client;
                SessionHandle session;

                if (clientInRequest == null) {
                    request.session = null;
                    session = null;
                } else {
                    session = request.session;

                    if (session == null) {
                        session = clientInRequest.newSession(null);
                        request.session = session;
                    }
                }

                CustomTabBuilder builder = new CustomTabBuilder(session);

                // Options are applied before build() so they become part of the resulting intent.
                ContextUtils.applyBundle(builder, (Bundle) launchRequest.options);

                TaskOwner taskOwner = builder.build();

                Intent i = (Intent)taskOwner.first;
                Context context = (Context) launchRequest.context;

                i.setPackage(PackageResolver.resolve(context));
                i.setData((Uri) launchRequest.uri);
                // The second element of the build result is passed as the start options for the
                // activity.
                context.startActivity(i, (Bundle) taskOwner.second);

                // launchRequest.context must be an Activity at this point, or the cast throws
                // ClassCastException.
                Context activity = (Activity) context;
                CustomTabServiceConnection connection = request.connection;
                // After one launch the binding is released and all three fields are cleared. The
                // null check keeps a second pass from unbinding again.
                if (connection != null) {
                    activity.unbindService(connection);

                    request.client = null;
                    request.session = null;
                    request.connection = null;
                }
            }

        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabHolder holder = (CustomTabHolder) this.ownerRef.get();
        if (holder != null) {
            // The connection field is left in place, so the binding stays recorded after the
            // service drops.
            holder.client = null;
            holder.session = null;
        }
    }
}
