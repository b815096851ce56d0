/*
 * Forwards upload progress to a Crashlytics ScottyUploader listener, using kind to pick which
 * listener overload receives the stored upload.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.network.ScottyUploader;

public final class UploadProgressDispatcher extends z33 {
   public final byte kind;

   public final w33 upload;
   public final ScottyUploader.Listener listener;

   public UploadProgressDispatcher(w33 upload, ScottyUploader.Listener listener, byte kind) {
      super();
      this.kind = kind;
      this.upload = upload;
      this.listener = listener;
   }

   @Override
   public final void onUploadProgress(w33 progressUpload) {
        switch (kind){
            case 0:
                listener.onUploadProgress((qq1) upload);
                return;
            // Any kind other than 0 casts the stored upload to td2, and a mismatched type fails
            // with ClassCastException.
            default:
                listener.onUploadProgress((td2) upload);
                return;
        }
   }
}
