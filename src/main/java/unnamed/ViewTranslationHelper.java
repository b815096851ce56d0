/*
 * Static wrappers over newer platform calls: mock location check, view translation, notification
 * action authentication and the activity embedding manifest property. The translation pair looks
 * up nodes in the host's node map by id: sendTranslationRequests builds a text request per node
 * and hands it to a consumer, and onTranslationResponses passes each translated text to the node's
 * text replacement action. queryEmbeddingSupport maps the manifest property to ENABLED, DISABLED
 * or UNDECLARED.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.List;
import java.util.function.Consumer;

public abstract class ViewTranslationHelper {
    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    public static void onTranslationResponses(TranslationHost context, LongSparseArray responses) {
        // Any response, text, node, node data, action holder or action that is missing skips only
        // that entry.
        for (int i = 0, size = responses.size(); i < size; i += 1) {
            long id = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(id);
            if (response != null) {
                TranslationResponseValue value = TranslationCompat.textValueOf(response);
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The long id is cast to int, keeping only its low 32 bits; for example
                        // 4294967297 becomes 1.
                        TranslationNode node = (TranslationNode) context.getNodes().get((int) id);
                        if (node != null) {
                            ViewNodeData viewNode = node.node;
                            if (viewNode != null) {
                                ComparatorValueHolder actionHolder = (ComparatorValueHolder) viewNode.config.props.get(ActionKeys.TEXT_REPLACEMENT);
                                if (actionHolder != null) {
                                    Invokable invokable = (Invokable) actionHolder.action;
                                    if (invokable != null) {
                                        // The action receives the translated text wrapped as a
                                        // TextValue.
                                        Boolean result = (Boolean) invokable.invoke(new TextValue(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void sendTranslationRequests(TranslationHost context, long[] ids, Consumer consumer) {
        for (long id : ids) {
            TranslationNode node = (TranslationNode) context.getNodes().get((int) id);
            if (node != null) {
                ViewNodeData viewNode = node.node;
                if (viewNode != null) {
                    // Each request is keyed by the host view's autofill id and the node's own id.
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(context.view.getAutofillId(), viewNode.id);
                    List list = (List) viewNode.config.props.get(PropertyKeys.TEXT);
                    if (list != null) {
                        // Multiple text parts are joined with newlines into one request value
                        // under android:text; nodes without a TEXT property send nothing.
                        String str = TextJoiner.join(list, "\n", null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new TextValue(str)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static EmbeddingState queryEmbeddingSupport(Context context) {
        LogLevel YES = LogLevel.LOG;
        // The log level is read once; messages are logged only when it equals LogLevel.LOG.
        LogLevel cur = LogSettings.level;
        EmbeddingState result = EmbeddingState.UNDECLARED;
        PackageManager.Property property;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            String tag = "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED";
            property = packageManager.getProperty(tag, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            if (cur == YES) {
                String msg = "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must be set and enabled in AndroidManifest.xml to use splits APIs.";
                String tagEmbedding = "EmbeddingBackend";
                Log.w(tagEmbedding, msg);
            }
            return result;
        } catch (Exception e) {
            if (cur == YES) {
                Log.e("EmbeddingBackend", "PackageManager.getProperty is not supported", e);
            }
            return result;
        }
        property.getClass();
        // A non-boolean value also yields UNDECLARED; a boolean maps to ENABLED when true and
        // DISABLED when false.
        if (!property.isBoolean()) {
            if (cur == YES) {
                String msg = "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must have a boolean value";
                String tagEmbedding = "EmbeddingBackend";
                Log.w(tagEmbedding, msg);
            }
            return result;
        } else {
            if (property.getBoolean()) {
                return EmbeddingState.ENABLED;
            }
        }
        return EmbeddingState.DISABLED;
    }
}
