/*
 * Runnable that calls one of two static FirebaseMessaging methods on the stored instance, chosen
 * by type when it runs.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {

    public final byte type;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, byte type) {
        this.type = type;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (this.type) {
            // Type 0 calls b; every other type value calls p.
            case 0:
                FirebaseMessaging.b(firebaseMessaging);
                return;
            default:
                FirebaseMessaging.p(firebaseMessaging);
                return;
        }
    }
}
