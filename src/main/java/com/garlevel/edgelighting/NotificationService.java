/*
 * Watches notifications as they are posted and removed, and decides whether to light up the
 * ambient screen for them. onNotificationPosted runs a chain of early returns: the user's
 * settings, notification category and flags, a remote minimum-version gate, the time schedule,
 * battery and call state, and ranking. Survivors are turned into NotificationModel rows by
 * collectNotifications, and launchAmbientActivity or broadcastNotifications then publishes them
 * through the static NotificationCache.items list. Before a launch, startSensorCheck can first
 * read proximity or motion sensors. Repeat reminders use one AlarmManager PendingIntent shared by
 * scheduleNextReminder, cancelReminder and showReminder. onCreate registers the receivers and
 * sensors that onDestroy releases, and instanceRef exposes the live instance between the two.
 */
package com.garlevel.edgelighting;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.LruCache;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import unnamed.AdManager;
import unnamed.AmbientSensorListener;
import unnamed.ChannelHelper;
import unnamed.Collections2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineUtils;
import unnamed.DefaultDispatcher;
import unnamed.DeferredCall;
import unnamed.DispatchTask;
import unnamed.AdManager2;
import unnamed.FlashSensorListener;
import unnamed.FlashlightController;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.MathUtils;
import unnamed.LazyValue;
import unnamed.Message;
import unnamed.MessagingStyle;
import unnamed.NotificationBuilder;
import unnamed.NotificationCache;
import unnamed.NotificationComparator;
import unnamed.Person;
import unnamed.ScreenEventReceiver;
import unnamed.ResetAmbientTask;
import unnamed.ScopedTask;
import unnamed.TaskRunnable;

/**
 * Receivers, sensor listeners and handler tasks all hold this instance, so everything set up in
 * onCreate or by later calls has to be released in onDestroy.
 */
public final class NotificationService extends NotificationListenerService {
    /**
     * Set in onCreate, and cleared and nulled in onDestroy. It is weak, so Companion.getInstance
     * can return null once the service is gone without keeping it alive.
     */
    public static WeakReference instanceRef;
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate from PowerManager.isInteractive. onNotificationPosted compares it with the
     * live interactive state to decide whether the screen has just come on.
     */
    public boolean screenOff;
    /**
     * Milliseconds since the epoch. In onNotificationPosted, a gap of under 1500 ms to now while
     * screenOff is false counts as the screen having just turned on.
     */
    public long lastInteractionTime;
    /**
     * The coroutine started by the latest onNotificationRemoved. It is cancelled before a new one
     * is launched, so only the newest removal's work runs. It is set to null in onDestroy after
     * the scope is cancelled.
     */
    public Job pendingJob;
    /**
     * When true, onNotificationPosted only refreshes and broadcasts the list once the call, alarm,
     * system and full-screen filters pass, and skips every later gate.
     */
    public boolean forceBroadcast;
    /**
     * The 500 ms timeout of the current sensor check. It is removed from mainHandler before a new
     * check starts and again in onDestroy.
     */
    public TaskRunnable sensorCheckTask;
    /**
     * Time of the last update notice. Starting at 0 lets the first notice show at once, and later
     * notices need 14,400,000 ms (4 hours) to pass.
     */
    public long lastUpdateNoticeTime;
    /**
     * Any callback held here is removed from mainHandler and the field is cleared at the start of
     * each onNotificationPosted.
     */
    public TaskRunnable pendingTask;
    /**
     * Number of reminders fired since the last reset. showReminder stops once it reaches
     * max_reminders. cancelReminder(true) and an interactive screen reset it to 0.
     */
    public int reminderCount;
    /**
     * The latest notification that got past the category and template filters in
     * onNotificationPosted. showReminder uses it first when choosing which notification a reminder
     * is about.
     */
    public StatusBarNotification lastNotification;
    public SensorManager sensorManager;
    /**
     * A wake-up proximity sensor if the device has one, otherwise the plain proximity sensor,
     * otherwise null. Pocket mode is only used when it is non-null.
     */
    public Sensor proximitySensor;
    /**
     * The listener of the sensor check in progress. Only one exists at a time because
     * startSensorCheck unregisters the previous one first.
     */
    public AmbientSensorListener sensorListener;
    /**
     * Partial wake lock of the current sensor check, acquired with a 2 s timeout. Both
     * startSensorCheck and onDestroy release it if it is still held.
     */
    public PowerManager.WakeLock sensorWakeLock;
    /**
     * Created on first use through getPrefs, so construction does no preference I/O.
     */
    public final LazyValue preferences;
    /**
     * Runs on the default dispatcher under a SupervisorJob, so a failing child does not cancel its
     * siblings. onDestroy cancels the whole scope.
     */
    public final CoroutineScope scope;
    /**
     * Insertion-ordered and synchronized. Package names of removed notifications collect here, and
     * a repeated name is stored once.
     */
    public final Set removedPackages;
    /**
     * Starts true in the constructor and is decided again in onCreate. While false,
     * onNotificationPosted stops right after the forceBroadcast check.
     */
    public boolean standardScale;
    /**
     * The only receiver registered as exported, because its action is sent by another package.
     * Each of these receivers is built with its own byte tag and unregistered separately in
     * onDestroy.
     */
    public final ScreenEventReceiver aodStateReceiver;
    /**
     * The request code 999 is shared by scheduleNextReminder and cancelReminder so both build the
     * same PendingIntent.
     */
    public final short reminderRequestCode;
    /**
     * Bound to the main looper, so sensor timeouts and deferred calls run on the main thread.
     * onDestroy removes every callback from it.
     */
    public final Handler mainHandler;
    /**
     * Maps package name to app label for notifications without a title, holding at most 100
     * entries. Failed lookups are not cached, so they are tried again next time.
     */
    public final LruCache packageLabelCache;
    public final ScreenEventReceiver screenReceiver;
    public final ScreenEventReceiver userPresentReceiver;
    public final ScreenEventReceiver dismissReceiver;
    public final ScreenEventReceiver reminderReceiver;
    public final ScreenEventReceiver powerReceiver;

    /**
     * With schedule_always_active on (the default) any time passes. Otherwise the current minute
     * of the day is checked against a start and end that default to 08:00 and 22:00.
     */
    public static boolean isWithinSchedule(SharedPreferences prefs) {
        if (!prefs.getBoolean("schedule_always_active", true)) {
            int startHour = prefs.getInt("schedule_start_hour", 8);
            int startMinute = prefs.getInt("schedule_start_minute", 0);
            int endHour = prefs.getInt("schedule_end_hour", 22);
            int endMinute = prefs.getInt("schedule_end_minute", 0);
            Calendar calendar = Calendar.getInstance();
            // Minutes since midnight, so 14:35 gives 875.
            int nowMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
            // Example with start 22:00 and end 06:00: startMinutes 1320, endMinutes 360, so the
            // overnight branch below is taken.
            int startMinutes = (startHour * 60) + startMinute;
            int endMinutes = (endHour * 60) + endMinute;
            // Same-day window, inclusive at both ends: 08:00–22:00 is 480–1320, so 875 (14:35)
            // passes and 1321 fails.
            if (startMinutes < endMinutes) {
                if (startMinutes > nowMinutes || nowMinutes > endMinutes) {
                    return false;
                }
            } else if (nowMinutes < startMinutes && nowMinutes > endMinutes) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks proximity (when checkProximity) and motion (when checkMotion) before showing the
     * ambient screen. It first tears down any earlier check so that only one listener, one timeout
     * task and one wake lock exist at a time. The listener decides the outcome, and the 500 ms task
     * or an immediate evaluation by the listener forces a decision when no reading arrives.
     */
    public static void startSensorCheck(NotificationService service, StatusBarNotification notification, ArrayList allNotifications, boolean checkProximity, boolean checkMotion) {
        Sensor proximitySensor = null;
        // The earlier check's timeout, listener and wake lock are dropped first, so a stale
        // timeout cannot act for an old notification.
        if (service.sensorCheckTask != null) {
            service.mainHandler.removeCallbacks(service.sensorCheckTask);
        }
        service.sensorCheckTask = null;
        if (service.sensorListener != null) {
            if (service.sensorManager != null) {
                service.sensorManager.unregisterListener(service.sensorListener);
            }
        }
        service.sensorListener = null;
        try {
            // A failure while releasing is only printed, so setup of the new check continues.
            if (service.sensorWakeLock != null && service.sensorWakeLock.isHeld()) {
                service.sensorWakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The power service is cast without a null check, unlike the alarm and battery lookups
        // elsewhere in this class.
        Object systemService = service.getSystemService("power");
        // The CPU stays awake while sensor events arrive with the screen off. The 2-second timeout
        // bounds it even if the listener never releases it.
        PowerManager.WakeLock newWakeLock = ((PowerManager) systemService).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EdgeLighting:SensorCheck");
        service.sensorWakeLock = newWakeLock;
        try {
            newWakeLock.acquire(2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Sensor motionSensor = null;
        // motionSensor is only looked up when motion was requested, otherwise it stays null and
        // motion counts as already resolved.
        if (checkMotion) {
            // Gravity is preferred, and the accelerometer is the fallback on devices
            // without one. motionSensor stays null when neither exists or checkMotion is false.
            if (service.sensorManager == null || (motionSensor = service.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)) == null) {
                motionSensor = service.sensorManager != null ? service.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
            }
        }
        // The proximity sensor is only used when requested, and stays null when the device has
        // none.
        if (checkProximity) {
            proximitySensor = service.proximitySensor;
        }
        // These flags are shared by reference with the listener and the timeout task. The decided
        // flag lets whichever of them acts first be the only one to act.
        BooleanRef decided = new BooleanRef();
        BooleanRef near = new BooleanRef();
        BooleanRef faceDown = new BooleanRef();
        BooleanRef proximityResolved = new BooleanRef();
        // A sensor that is not used counts as resolved from the start. For example, with
        // checkProximity true but no proximity sensor, only the motion reading is awaited.
        proximityResolved.element = proximitySensor == null;
        BooleanRef motionResolved = new BooleanRef();
        motionResolved.element = motionSensor == null;
        AmbientSensorListener listener = new AmbientSensorListener(decided, proximitySensor, near, proximityResolved, faceDown, motionResolved, checkMotion, checkProximity, service, notification, allNotifications, newWakeLock);
        service.sensorListener = listener;
        if (proximitySensor != null) {
            if (service.sensorManager != null) {
                // The same listener is registered for both sensors and tells them apart itself.
                service.sensorManager.registerListener(listener, proximitySensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        if (motionSensor != null) {
            if (service.sensorManager != null) {
                service.sensorManager.registerListener(listener, motionSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
        // The 500 ms timeout is posted only when at least one sensor was registered.
        if (proximitySensor != null || motionSensor != null) {
            service.sensorCheckTask = new TaskRunnable(decided, listener, (byte) 14);
            service.mainHandler.postDelayed(service.sensorCheckTask, 500L);
        } else {
            listener.a();
        }
    }

    /**
     * The lock is not stored, so nothing releases it early. Its 3 s timeout keeps the CPU awake
     * while the activity starts with the screen off.
     */
    public final void acquireCpuWakeLock() {
        Object systemService = getSystemService("power");
        ((PowerManager) systemService).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EdgeLighting:CpuLaunchLock").acquire(3000L);
    }

    /**
     * resetCount is false when only the pending alarm should go, for example before rescheduling
     * or on destroy. true also restarts the reminder count.
     */
    public final void cancelReminder(boolean resetCount) {
        AlarmManager alarmManager;
        if (resetCount) {
            this.reminderCount = 0;
        }
        Object systemService = getSystemService("alarm");
        // Even without an AlarmManager, the PendingIntent itself is still cancelled below.
        if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
        } else {
            alarmManager = null;
        }
        Intent intent = new Intent(this, ReminderReceiver.class);
        intent.setAction("com.garlevel.edgelighting.ACTION_REMINDER");
        // The request code, action and target must match scheduleNextReminder exactly, or the
        // PendingIntent would not resolve to the same alarm.
        PendingIntent broadcast = PendingIntent.getBroadcast(this, this.reminderRequestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            alarmManager.cancel(broadcast);
        }
        // Cancelling the PendingIntent too means a copy held elsewhere can no longer be sent.
        broadcast.cancel();
    }

    /**
     * Turns notifications into NotificationModel rows: one row per inbox text line, one per
     * non-blank message of a messaging style, or one row holding the big text or plain text.
     * Passing null reads the active notifications, and a failure there returns an empty list.
     */
    public final ArrayList collectNotifications(StatusBarNotification[] notifications) {
        StatusBarNotification[] activeNotifications;
        if (notifications == null) {
            try {
                activeNotifications = getActiveNotifications();
            } catch (Exception unused) {
                return new ArrayList();
            }
        } else {
            activeNotifications = notifications;
        }
        NotificationListenerService.RankingMap rankingMap = null;
        // If the ranking cannot be read it stays null, and the filter below then treats every
        // notification as passing the importance test.
        try {
            rankingMap = getCurrentRanking();
        } catch (Exception unused) {
        }
        // One Ranking object is reused for every lookup, since getRanking fills it in place.
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        ArrayList allNotifications = CollectionsKt.arrayListOf(activeNotifications);
        ArrayList filtered = new ArrayList();
        for (Object item : allNotifications) {
            StatusBarNotification statusBarNotification = (StatusBarNotification) item;
            Notification notification = statusBarNotification.getNotification();
            // Kept when there is no ranking for the key, or when importance is at least DEFAULT
            // and it is not ambient. It must also be clearable and have priority at least
            // PRIORITY_DEFAULT.
            if (notification != null && (rankingMap == null || !rankingMap.getRanking(statusBarNotification.getKey(), ranking) || (ranking.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && !ranking.isAmbient())) && statusBarNotification.isClearable() && notification.priority >= Notification.PRIORITY_DEFAULT) {
                String packageName = statusBarNotification.getPackageName();
                // Group summaries are dropped so that a group is not shown twice.
                if (isAppAllowed(packageName) && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && notification.visibility != Notification.VISIBILITY_SECRET) {
                    filtered.add(item);
                }
            }
        }
        // The filtered notifications are sorted before they are expanded, so all rows of one
        // notification sit next to each other in the result.
        List sorted = CollectionsKt.sortedWith(filtered, new NotificationComparator((byte) 19));
        ArrayList result = new ArrayList();
        for (StatusBarNotification statusBarNotification : (List<StatusBarNotification>) sorted) {
            // A notification that throws is logged and skipped, and the rest are still returned.
            try {
                Notification notification = statusBarNotification.getNotification();
                if (notification == null) {
                    continue;
                }
                Bundle extras = notification.extras;
                // A missing extras bundle becomes an empty one, so every lookup below simply
                // returns null.
                if (extras == null) {
                    extras = new Bundle();
                }
                String title = extras.getString("android.title");
                // A missing or empty title falls back to the cached app label, then a fresh label
                // lookup, then the literal "Notification".
                if (title == null || title.length() == 0) {
                    String packageName = statusBarNotification.getPackageName();
                    title = (String) this.packageLabelCache.get(packageName);
                    if (title == null) {
                        try {
                            title = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(packageName, 0)).toString();
                            this.packageLabelCache.put(packageName, title);
                        } catch (Exception unused) {
                            title = "Notification";
                        }
                    }
                }
                boolean clearable = statusBarNotification.isClearable();
                long postTime = statusBarNotification.getPostTime();
                // A number of 0 or less counts as 1, so every row counts at least once.
                int count = Math.max(1, notification.number);
                // The first action that accepts inline replies supplies the reply target
                PendingIntent actionIntent = null;
                RemoteInput remoteInput = null;
                Notification.Action[] actions = notification.actions;
                if (actions != null) {
                    for (Notification.Action action : actions) {
                        if (action != null) {
                            RemoteInput[] remoteInputs = action.getRemoteInputs();
                            if (remoteInputs != null && remoteInputs.length != 0) {
                                remoteInput = remoteInputs[0];
                                actionIntent = action.actionIntent;
                                break;
                            }
                        }
                    }
                }
                // With no messages, the inbox text lines are used first, then the big text or
                // plain text.
                MessagingStyle messagingStyle = MessagingStyle.fromNotification(statusBarNotification.getNotification());
                if (messagingStyle == null || messagingStyle.messages.isEmpty()) {
                    CharSequence[] textLines = extras.getCharSequenceArray("android.textLines");
                    if (textLines != null && textLines.length != 0) {
                        // The notification's number beyond what the rows show goes to the first
                        // row. Example: number 5 with 3 lines gives extraCount 2, so the first row
                        // counts 3 and the others 1 each, 5 in total. A blank first line is
                        // skipped and its extra is not moved to another row.
                        int extraCount = Math.max(0, count - textLines.length);
                        for (int index = 0; index < textLines.length; index++) {
                            CharSequence line = textLines[index];
                            if (!StringsKt.isBlank(line)) {
                                int lineCount = 1 + (index == 0 ? extraCount : 0);
                                result.add(new NotificationModel(statusBarNotification.getKey(), statusBarNotification.getPackageName(), title, line.toString(), clearable, postTime, actionIntent, remoteInput, lineCount, false, statusBarNotification.getNotification().category));
                            }
                        }
                        continue;
                    }
                    CharSequence bigText = extras.getCharSequence("android.bigText");
                    String bigTextString = bigText != null ? bigText.toString() : null;
                    CharSequence text = extras.getCharSequence("android.text");
                    String textString = text != null ? text.toString() : null;
                    if (textString == null) {
                        textString = "";
                    }
                    // Big text wins unless it is null or blank. Plain text may be empty, and the
                    // row is still added.
                    String message = bigTextString != null && !StringsKt.isBlank(bigTextString) ? bigTextString : textString;
                    result.add(new NotificationModel(statusBarNotification.getKey(), statusBarNotification.getPackageName(), title, message, clearable, postTime, actionIntent, remoteInput, count, false, statusBarNotification.getNotification().category));
                    continue;
                }
                Collection messages = messagingStyle.messages;
                List orderedMessages;
                // Lists of two or more messages are reversed, so the last stored message becomes
                // the first row and carries the extra count.
                if (messages.size() <= 1) {
                    orderedMessages = CollectionsKt.toList(messages);
                } else {
                    orderedMessages = CollectionsKt.toMutableList(messages);
                    Collections.reverse(orderedMessages);
                }
                // Example: number 4 with 3 messages gives extraCount 1, so the first row counts 2.
                int extraCount = Math.max(0, count - orderedMessages.size());
                int index = 0;
                Iterator iterator = orderedMessages.iterator();
                while (iterator.hasNext()) {
                    Message message = (Message) iterator.next();
                    CharSequence text = message.text;
                    Person sender = message.person;
                    String body = text != null ? text.toString() : null;
                    if (body != null && !StringsKt.isBlank(body)) {
                        boolean outgoing;
                        // A message without a sender is treated as sent by the user. Otherwise a
                        // matching key, or failing that a matching name, marks it as outgoing.
                        if (sender == null) {
                            outgoing = true;
                        } else {
                            Person user = messagingStyle.user;
                            String senderKey;
                            if (user != null && (senderKey = sender.key) != null && Intrinsics.areEqual(senderKey, user.key)) {
                                outgoing = true;
                            } else {
                                CharSequence senderName;
                                outgoing = user != null && (senderName = sender.name) != null && Intrinsics.areEqual(senderName, user.name);
                            }
                        }
                        String messageTitle;
                        // Outgoing rows keep the notification title. Incoming rows use the
                        // sender's name, falling back to the title, then "Message".
                        if (outgoing) {
                            messageTitle = title != null ? title : "Message";
                        } else {
                            CharSequence senderName = sender != null ? sender.name : null;
                            messageTitle = senderName != null ? senderName.toString() : null;
                            if (messageTitle == null) {
                                messageTitle = title != null ? title : "Message";
                            }
                        }
                        // A timestamp of 0 or less falls back to the notification's post time.
                        long timestamp = message.timestamp > 0L ? message.timestamp : postTime;
                        int lineCount = 1 + (index == 0 ? extraCount : 0);
                        result.add(new NotificationModel(statusBarNotification.getKey(), statusBarNotification.getPackageName(), messageTitle, body, clearable, timestamp, actionIntent, remoteInput, lineCount, outgoing, statusBarNotification.getNotification().category));
                    }
                    // The index advances for blank messages too, so if the first message is blank
                    // no row carries the extra count.
                    index++;
                }
            } catch (Throwable e) {
                Log.e("NotificationService", "Skipping malformed notification from " + statusBarNotification.getPackageName(), e);
            }
        }
        return result;
    }

    /**
     * The preferences are loaded lazily on first call and the same instance is returned
     * afterwards.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.preferences.getValue();
    }

    public final boolean isAppAllowed(String packageName) {
        Set allowedApps = getPrefs().getStringSet("allowed_apps", EmptySet.INSTANCE);
        // A missing or empty allow-list allows every package. For example, {"a.b"} allows only
        // a.b, while {} allows all.
        if (allowedApps == null || allowedApps.isEmpty() || allowedApps.contains(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the battery-saver option is on, the device is not charging, and the
     * capacity (percent) is below "battery_threshold", which defaults to 20.
     */
    public final boolean isBatteryLow(SharedPreferences prefs) {
        if (!prefs.getBoolean("battery_saver_enabled", false) || isCharging()) {
            return false;
        }
        int threshold = prefs.getInt("battery_threshold", 20);
        Object systemService = getSystemService("batterymanager");
        // Capacity is a percentage. With threshold 20, 19 counts as low and 20 does not.
        return ((BatteryManager) systemService).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < threshold;
    }

    public final boolean isInCommunicationMode() {
        Object systemService = getSystemService("audio");
        // A VoIP call suppresses lighting.
        return ((AudioManager) systemService).getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    public final boolean isCharging() {
        BatteryManager batteryManager = null;
        try {
            // Registering a null receiver only reads the sticky battery broadcast. Being plugged
            // in, or a charging or full status, counts as charging.
            Intent batteryStatus = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // Without the sticky intent, status -1 and plugged 0 both fall through to false.
            int status = batteryStatus != null ? batteryStatus.getIntExtra("status", -1) : -1;
            int plugged = batteryStatus != null ? batteryStatus.getIntExtra("plugged", 0) : 0;
            if (plugged > 0 || status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            // If reading the broadcast throws, BatteryManager.isCharging is asked instead, and a
            // missing service counts as not charging.
            Object systemService = getSystemService("batterymanager");
            if (systemService instanceof BatteryManager) {
                batteryManager = (BatteryManager) systemService;
            }
            if (batteryManager == null || !batteryManager.isCharging()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Copies the rows into NotificationCache.items before starting AmbientActivity, so the
     * activity finds the list already in place. isAodIdle is passed as an extra.
     */
    public final void launchAmbientActivity(StatusBarNotification statusBarNotification, ArrayList allNotifications, boolean isAodIdle) {
        NotificationCache.items = new ArrayList(allNotifications);
        Intent intent = new Intent(this, AmbientActivity.class);
        // A service context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (statusBarNotification != null) {
            intent.putExtra("package_name", statusBarNotification.getPackageName());
        }
        intent.putExtra("EXTRA_IS_AOD_IDLE", isAodIdle);
        try {
            // isLaunching is raised before startActivity, so onNotificationPosted does not launch
            // a second copy meanwhile. It is lowered right away if the start throws. A reset task
            // is posted 1500 ms later.
            AmbientActivity.isLaunching = true;
            this.mainHandler.postDelayed(new ResetAmbientTask((byte) 6), 1500L);
            startActivity(intent);
        } catch (Exception e) {
            AmbientActivity.isLaunching = false;
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Publishes the rows through NotificationCache.items and then announces them. Passing null
     * collects a fresh list first.
     */
    public final void broadcastNotifications(ArrayList notifications, String latestPackage) {
        if (notifications == null) {
            notifications = collectNotifications(null);
        }
        // The cache is replaced before sending, so a receiver that reads it on the broadcast sees
        // the new rows. A copy is stored, so later changes to the caller's list do not leak in.
        NotificationCache.items = new ArrayList(notifications);
        Intent intent = new Intent("com.garlevel.edgelighting.UPDATE_NOTIFICATIONS");
        // Restricting the package keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        if (latestPackage != null) {
            intent.putExtra("LATEST_PACKAGE", latestPackage);
        }
        sendBroadcast(intent);
    }

    /**
     * At most one reminder alarm exists, because any earlier one is cancelled first. Example:
     * reminder_interval 300000 fires the reminder 5 minutes from now.
     */
    public final void scheduleNextReminder() {
        cancelReminder(false);
        long interval = getPrefs().getLong("reminder_interval", 0L);
        if (interval <= 0) {
            return;
        }
        // When the feature is locked, the stored interval is reset to 0, so later calls stop at
        // the interval check.
        if (!PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_reminder_interval")) {
            getPrefs().edit().putLong("reminder_interval", 0L).apply();
            return;
        }
        Object systemService = getSystemService("alarm");
        AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        Intent intent = new Intent(this, ReminderReceiver.class);
        intent.setAction("com.garlevel.edgelighting.ACTION_REMINDER");
        PendingIntent broadcast = PendingIntent.getBroadcast(this, this.reminderRequestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        long triggerAt = System.currentTimeMillis() + interval;
        // From API 31, exact alarms need permission. Without it, or when the call is refused, an
        // inexact alarm that still fires in Doze is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager == null) {
                return;
            }
            if (!alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                return;
            }
            try {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                return;
            } catch (SecurityException unused) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                return;
            }
        }
        // Before API 31 no permission check is needed, so the exact call is made directly.
        if (alarmManager != null) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published first, so Companion.getInstance works as soon as the service is created.
        instanceRef = new WeakReference(this);
        boolean isStandardScale = false;
        // Any exception in the check leaves isStandardScale false.
        try {
            AdManager2 displayUtils = AdManager.displayUtils;
            // Only a valid signing certificate (1.0) enables lighting. On failure it stays false,
            // which makes onNotificationPosted return early.
            if (AdManager2.getTestDeviceFlag(this) == 1.0F) {
                isStandardScale = true;
            }
        } catch (Exception unused) {
        }
        this.standardScale = isStandardScale;
        IntentFilter reminderFilter = new IntentFilter("com.garlevel.edgelighting.ACTION_REMINDER");
        // Not exported: the app's own and system broadcasts.
        ContextCompat.registerReceiver(this, this.reminderReceiver, reminderFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        ContextCompat.registerReceiver(this, this.screenReceiver, screenFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter userPresentFilter = new IntentFilter("android.intent.action.USER_PRESENT");
        ContextCompat.registerReceiver(this, this.userPresentReceiver, userPresentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter dismissFilter = new IntentFilter("com.garlevel.edgelighting.ACTION_DISMISS");
        ContextCompat.registerReceiver(this, this.dismissReceiver, dismissFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter powerFilter = new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED");
        ContextCompat.registerReceiver(this, this.powerReceiver, powerFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter aodStateFilter = new IntentFilter("com.garlevel.trueamps.ACTION_AOD_STATE");
        // Exported, because this action comes from another package.
        ContextCompat.registerReceiver(this, this.aodStateReceiver, aodStateFilter, ContextCompat.RECEIVER_EXPORTED);
        // setPackage limits this query to one other package, so no other app receives it.
        Intent intent = new Intent("com.garlevel.edgelighting.ACTION_QUERY_TRUE_AMPS");
        intent.setPackage("com.garlevel.trueamps");
        sendBroadcast(intent);
        Object systemService = getSystemService("power");
        // Seeds screenOff from the current state, because a screen-off broadcast sent before
        // registration would be missed.
        this.screenOff = !((PowerManager) systemService).isInteractive();
        this.sensorManager = (SensorManager) getSystemService("sensor");
        // The two-argument lookup asks for the wake-up variant, which can report while the CPU
        // sleeps.
        this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY, true);
        if (this.proximitySensor == null) {
            this.proximitySensor = this.sensorManager != null ? this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        }
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled first, so removal work still queued cannot run against a service
        // being torn down.
        CoroutineUtils.cancel(this.scope, null);
        this.pendingJob = null;
        try {
            // A failing unbind request is only logged, so teardown continues.
            requestUnbind();
        } catch (Exception e) {
            Log.e("NotificationService", "Failed to gracefully request framework unbind", e);
        }
        super.onDestroy();
        Reference reference = instanceRef;
        if (reference != null) {
            reference.clear();
        }
        instanceRef = null;
        FlashlightController.INSTANCE.stopFlashlight(this);
        // Removes every pending callback on mainHandler, including the sensor timeout and any
        // deferred flashlight call.
        this.mainHandler.removeCallbacksAndMessages(null);
        try {
            if (this.sensorWakeLock != null && this.sensorWakeLock.isHeld()) {
                this.sensorWakeLock.release();
            }
        } catch (Exception e) {
            Log.e("NotificationService", "Error releasing pocket wake lock on destroy: " + e.getMessage());
        }
        this.sensorWakeLock = null;
        if (this.sensorListener != null) {
            if (this.sensorManager != null) {
                this.sensorManager.unregisterListener(this.sensorListener);
            }
            this.sensorListener = null;
        }
        // Each receiver is unregistered in its own try, so one that was never registered does not
        // stop the rest.
        try {
            unregisterReceiver(this.powerReceiver);
        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.userPresentReceiver);
        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.dismissReceiver);
        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.screenReceiver);
        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.aodStateReceiver);
        } catch (Exception unused) {
        }
        try {
            unregisterReceiver(this.reminderReceiver);
        } catch (Exception unused) {
        }
        // The count is kept. Only the pending alarm is cancelled.
        cancelReminder(false);
        this.packageLabelCache.evictAll();
        if (this.sensorCheckTask != null) {
            this.mainHandler.removeCallbacks(this.sensorCheckTask);
        }
        this.sensorCheckTask = null;
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        super.onNotificationPosted(statusBarNotification, rankingMap);
        Sensor accelerometer = null;
        // A null record or one without a Notification is ignored.
        if ((statusBarNotification != null ? statusBarNotification.getNotification() : null) == null) {
            return;
        }
        if (this.pendingTask != null) {
            this.mainHandler.removeCallbacks(this.pendingTask);
        }
        this.pendingTask = null;
        // With lighting turned off, an open ambient screen is told to close and nothing else
        // happens.
        if (!getPrefs().getBoolean("ambient_enabled", true)) {
            if (AmbientActivity.ambientActive) {
                Intent stopIntent = new Intent("com.garlevel.edgelighting.ACTION_STOP_AMBIENT");
                stopIntent.setPackage(getPackageName());
                sendBroadcast(stopIntent);
            }
            return;
        }
        boolean alreadyShown = false;
        // alreadyShown is true when this key already has a row in the cache, which marks the post
        // as an update to something shown.
        Iterator it = NotificationCache.items.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((NotificationModel) it.next()).getKey(), statusBarNotification.getKey())) {
                alreadyShown = true;
                break;
            }
        }
        long age = System.currentTimeMillis() - statusBarNotification.getPostTime();
        // New notifications more than 2500 ms old are dropped. Example: one posted 3000 ms ago
        // with no cached row is ignored, while a post time of 0 skips the age test.
        if (!alreadyShown && statusBarNotification.getPostTime() > 0 && age > 2500) {
            statusBarNotification.getPackageName();
            return;
        }
        boolean isCall = Intrinsics.areEqual(statusBarNotification.getNotification().category, "call");
        // Calls, alarms, insistent notifications, cell broadcasts, system notifications and
        // full-screen intents never trigger lighting.
        boolean isAlarmOrInsistent = Intrinsics.areEqual(statusBarNotification.getNotification().category, "alarm") || (statusBarNotification.getNotification().flags & Notification.FLAG_INSISTENT) != 0;
        String packageName = statusBarNotification.getPackageName();
        // The package test is case-sensitive, because ignoreCase is false.
        boolean isSystem = StringsKt.contains(packageName, "cellbroadcastreceiver", false) || Intrinsics.areEqual(statusBarNotification.getNotification().category, "sys");
        boolean isGroupSummary = (statusBarNotification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0;
        // A full-screen intent counts only on a non-summary notification at default priority or
        // higher.
        boolean isFullScreen = statusBarNotification.getNotification().fullScreenIntent != null && !isGroupSummary && statusBarNotification.getNotification().priority >= Notification.PRIORITY_DEFAULT;
        if (isCall || isAlarmOrInsistent || isSystem || isFullScreen) {
            return;
        }
        // forceBroadcast is checked before standardScale, the update gate and the user's gates, so
        // it refreshes the list even when those would stop lighting.
        if (this.forceBroadcast) {
            broadcastNotifications(null, statusBarNotification.getPackageName());
            return;
        }
        if (!this.standardScale) {
            return;
        }
        boolean ambientEnabled = getPrefs().getBoolean("ambient_enabled", true);
        long minRequiredVersion = 0L;
        // If Remote Config throws, the minimum stays 0 and this gate never fires.
        try {
            minRequiredVersion = FirebaseRemoteConfig.getInstance().getLong("min_required_version_code");
        } catch (Exception unused) {
        }
        // When the remote minimum is above the built-in constant 747, lighting stops. An update
        // notice is posted at most once every 14,400,000 ms (4 hours), then the method returns.
        if (747L < minRequiredVersion) {
            long now = System.currentTimeMillis();
            if (now - this.lastUpdateNoticeTime >= 14400000) {
                this.lastUpdateNoticeTime = now;
                NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
                // From API 26 a notification needs its channel to exist. Creating an existing
                // channel again is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ChannelHelper.prepare();
                    notificationManager.createNotificationChannel(new NotificationChannel("edge_lighting_updates", "App Updates", NotificationManager.IMPORTANCE_HIGH));
                }
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent activity = PendingIntent.getActivity(this, 888, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationBuilder notificationBuilder = new NotificationBuilder(this, "edge_lighting_updates");
                notificationBuilder.notificationObj.icon = R.drawable.ic_settings;
                notificationBuilder.contentTitle = NotificationBuilder.styled("Edge Lighting Needs an Update");
                notificationBuilder.contentText = NotificationBuilder.styled("Lighting features are paused. Tap to update now.");
                notificationBuilder.priority = 1;
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.contentIntent = activity;
                Notification notification = notificationBuilder.build();
                try {
                    notificationManager.notify(9901, notification);
                } catch (Exception e) {
                    Log.e("NotificationService", "Failed to post update notice", e);
                }
            }
            return;
        }
        // Later gates are skipped once an earlier one fails: disabled or charge-only while
        // unplugged, then schedule, then battery, then an active VoIP call.
        if (!ambientEnabled || (getPrefs().getBoolean("only_while_charging", false) && !isCharging())) {
            return;
        }
        if (!isWithinSchedule(getPrefs())) {
            return;
        }
        if (isBatteryLow(getPrefs())) {
            return;
        }
        if (isInCommunicationMode()) {
            return;
        }
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        // The same ranking and priority test as collectNotifications, with ongoing notifications
        // also excluded.
        if ((rankingMap == null || !rankingMap.getRanking(statusBarNotification.getKey(), ranking) || (ranking.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT && !ranking.isAmbient())) && statusBarNotification.isClearable() && !statusBarNotification.isOngoing() && statusBarNotification.getNotification().visibility != Notification.VISIBILITY_SECRET && statusBarNotification.getNotification().priority >= Notification.PRIORITY_DEFAULT) {
            // An update to a notification already shown only refreshes an open display, and never
            // relaunches it.
            if ((statusBarNotification.getNotification().flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0 && alreadyShown) {
                // Nothing happens unless the ambient screen is open and the app is allowed.
                // Otherwise the update is dropped.
                if (AmbientActivity.ambientActive) {
                    if (isAppAllowed(packageName)) {
                        // The cached rows and the freshly collected rows of this package are
                        // reduced to key, title, message, timestamp and outgoing before being
                        // compared.
                        ArrayList cachedForApp = new ArrayList();
                        for (Object item : NotificationCache.items) {
                            if (Intrinsics.areEqual(((NotificationModel) item).getPackageName(), statusBarNotification.getPackageName())) {
                                cachedForApp.add(item);
                            }
                        }
                        ArrayList cachedRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedForApp, 10));
                        Iterator cachedIterator = cachedForApp.iterator();
                        while (cachedIterator.hasNext()) {
                            NotificationModel model = (NotificationModel) cachedIterator.next();
                            cachedRows.add(CollectionsKt.listOf(new Object[]{model.getKey(), model.getTitle(), model.getMessage(), model.getTimestamp(), Boolean.valueOf(model.isOutgoing())}));
                        }
                        ArrayList collected = collectNotifications(null);
                        ArrayList currentForApp = new ArrayList();
                        for (Object item : collected) {
                            if (Intrinsics.areEqual(((NotificationModel) item).getPackageName(), statusBarNotification.getPackageName())) {
                                currentForApp.add(item);
                            }
                        }
                        ArrayList currentRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentForApp, 10));
                        Iterator currentIterator = currentForApp.iterator();
                        while (currentIterator.hasNext()) {
                            NotificationModel model = (NotificationModel) currentIterator.next();
                            currentRows.add(CollectionsKt.listOf(new Object[]{model.getKey(), model.getTitle(), model.getMessage(), model.getTimestamp(), Boolean.valueOf(model.isOutgoing())}));
                        }
                        // Only a visible change is broadcast. Otherwise the cache is updated
                        // quietly, so identical repeats do not redraw the screen.
                        if (!cachedRows.equals(currentRows)) {
                            broadcastNotifications(collected, statusBarNotification.getPackageName());
                        } else {
                            NotificationCache.items = new ArrayList(collected);
                        }
                    }
                }
                return;
            }
            String category = statusBarNotification.getNotification().category;
            if (category != null) {
                // A switch on the string's hash. Each case checks equals, and a match for
                // progress, transport or service ends processing.
                switch (category.hashCode()) {
                    case -1001078227:
                        if (category.equals("progress")) {
                            return;
                        }
                        break;
                    case 1052964649:
                        if (category.equals("transport")) {
                            return;
                        }
                        break;
                    case 1984153269:
                        if (category.equals("service")) {
                            return;
                        }
                        break;
                }
            }
            String template = statusBarNotification.getNotification().extras.getString("android.template");
            // Media-style templates, both framework and AndroidX, and group summaries are skipped.
            if (!Intrinsics.areEqual(template, "android.app.Notification$MediaStyle") && !Intrinsics.areEqual(template, "androidx.media.app.NotificationCompat$MediaStyle") && (statusBarNotification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                // Recorded before the allow-list check, so showReminder may pick it even when the
                // app is not allowed.
                this.lastNotification = statusBarNotification;
                if (isAppAllowed(packageName)) {
                    boolean isMissedCall = Intrinsics.areEqual(statusBarNotification.getNotification().category, "missed_call");
                    Object keyguardService = getSystemService("keyguard");
                    boolean isKeyguardLocked = ((KeyguardManager) keyguardService).isKeyguardLocked();
                    Object powerService = getSystemService("power");
                    boolean isInteractive = ((PowerManager) powerService).isInteractive();
                    long sinceInteraction = System.currentTimeMillis() - this.lastInteractionTime;
                    boolean wasScreenOff = this.screenOff;
                    // Treat the screen as just switched on when the last screen-on was recent or the screen-off state is stale
                    boolean justTurnedOn = (!wasScreenOff && sinceInteraction < 1500L) || (isInteractive && wasScreenOff);
                    ArrayList collected = collectNotifications(null);
                    // When every notification was filtered out, nothing is launched or broadcast.
                    if (collected.isEmpty()) {
                        return;
                    }
                    // Lighting launches when the screen is off, has just come on, or a missed call
                    // arrives on a locked keyguard.
                    if (!isInteractive || justTurnedOn || (isMissedCall && isKeyguardLocked)) {
                        // Skipped while the ambient screen is open or still starting, but the
                        // refresh broadcast below still runs.
                        if (!AmbientActivity.ambientActive && !AmbientActivity.isLaunching) {
                            boolean pocketMode = getPrefs().getBoolean("pocket_mode_enabled", false);
                            boolean faceDown = getPrefs().getBoolean("face_down_enabled", false);
                            boolean flashlight = getPrefs().getBoolean("flashlight_enabled", false);
                            // Example: pocket mode without a proximity sensor, with face-down and
                            // flashlight off, skips the check and launches at once.
                            if ((pocketMode && this.proximitySensor != null) || faceDown || flashlight) {
                                startSensorCheck(this, statusBarNotification, collected, pocketMode, faceDown || flashlight);
                            } else {
                                acquireCpuWakeLock();
                                launchAmbientActivity(statusBarNotification, collected, false);
                                // Reminders are scheduled only in modes other than AOD.
                                if (!Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD")) {
                                    scheduleNextReminder();
                                }
                            }
                        }
                    } else {
                        // On an interactive screen nothing is launched. An open ambient screen in
                        // AOD mode may start a short motion check for the flashlight, and other
                        // modes only reschedule reminders.
                        if (AmbientActivity.ambientActive) {
                            if (Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD")) {
                                if (getPrefs().getBoolean("flashlight_enabled", false) && AmbientActivity.isAodIdle) {
                                    Sensor motionSensor;
                                    if (this.sensorManager == null || (motionSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)) == null) {
                                        if (this.sensorManager != null) {
                                            accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                                        }
                                        // Without gravity or an accelerometer, the list is
                                        // broadcast and the method returns early, so the broadcast
                                        // at the end is not sent twice.
                                        if (accelerometer == null) {
                                            broadcastNotifications(collected, statusBarNotification.getPackageName());
                                            return;
                                        }
                                        motionSensor = accelerometer;
                                    }
                                    BooleanRef finished = new BooleanRef();
                                    // The holder is filled after the listener is built, because
                                    // the deferred call and the listener each need a reference to
                                    // the other.
                                    ObjectRef sensorHolder = new ObjectRef();
                                    DeferredCall deferredCall = new DeferredCall(finished, sensorHolder, this, (byte) 6);
                                    FlashSensorListener flashSensorListener = new FlashSensorListener(finished, this, deferredCall);
                                    sensorHolder.element = flashSensorListener;
                                    if (this.sensorManager != null) {
                                        this.sensorManager.registerListener(flashSensorListener, motionSensor, SensorManager.SENSOR_DELAY_UI);
                                    }
                                    // The deferred call runs 250 ms later, whether or not a
                                    // reading has arrived.
                                    this.mainHandler.postDelayed(deferredCall, 250L);
                                }
                            } else {
                                scheduleNextReminder();
                            }
                        }
                    }
                    // Every path that reaches here ends with one refresh broadcast for the allowed
                    // package.
                    broadcastNotifications(collected, statusBarNotification.getPackageName());
                }
            }
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        try {
            // A SecurityException from the framework ends the call without doing any work.
            super.onNotificationRemoved(statusBarNotification);
        } catch (SecurityException unused) {
            return;
        }
        if (!getPrefs().getBoolean("ambient_enabled", true)) {
            return;
        }
        if (statusBarNotification != null) {
            String packageName = statusBarNotification.getPackageName();
            if (packageName != null) {
                // Duplicates collapse in the set, so removing the same package twice is recorded
                // once.
                this.removedPackages.add(packageName);
            }
        }
        // Cancelling the previous job debounces a burst of removals, so only the newest launch
        // keeps running.
        if (this.pendingJob != null) {
            this.pendingJob.cancel(null);
        }
        ScopedTask scopedTask = new ScopedTask(this, null, (byte) 5);
        this.pendingJob = MathUtils.launch(this.scope, null, scopedTask, 3);
    }

    public final void triggerReminderFromReceiver() {
        showReminder();
    }

    /**
     * Each failed gate cancels the pending alarm, so a reminder stops repeating until it is
     * scheduled again. The sensor path increments the count but does not reschedule here.
     */
    public final void showReminder() {
        ArrayList posted;
        if (!getPrefs().getBoolean("ambient_enabled", true)) {
            cancelReminder(false);
            return;
        }
        if (!PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_reminder_interval")) {
            getPrefs().edit().putLong("reminder_interval", 0L).apply();
            cancelReminder(true);
            return;
        }
        if (getPrefs().getBoolean("only_while_charging", false) && !isCharging()) {
            cancelReminder(false);
            return;
        }
        // With max_reminders 3, reminders fire at counts 0, 1 and 2, and the fourth call stops at
        // 3.
        if (this.reminderCount >= getPrefs().getInt("max_reminders", 3)) {
            cancelReminder(false);
            return;
        }
        Object systemService = getSystemService("power");
        // A screen that is on means the user has seen the notifications, so the count restarts
        // from 0.
        if (((PowerManager) systemService).isInteractive()) {
            cancelReminder(false);
            this.reminderCount = 0;
            return;
        }
        StatusBarNotification statusBarNotification = null;
        ArrayList collected = collectNotifications(null);
        if (collected.isEmpty()) {
            cancelReminder(true);
            return;
        }
        // Notifications with a null Notification are dropped. Failing to read the list cancels
        // without resetting the count.
        try {
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            if (activeNotifications != null) {
                List activeList = CollectionsKt.arrayListOf(activeNotifications);
                posted = new ArrayList();
                Iterator it = activeList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StatusBarNotification) next).getNotification() != null) {
                        posted.add(next);
                    }
                }
            } else {
                posted = null;
            }
        } catch (Exception unused) {
            cancelReminder(false);
            return;
        }
        if (posted != null && !posted.isEmpty()) {
            Iterator byLastKey = posted.iterator();
            while (byLastKey.hasNext()) {
                StatusBarNotification candidate = (StatusBarNotification) byLastKey.next();
                String key = candidate.getKey();
                // The reminder is about the last posted notification if it is still active,
                // otherwise about the notification of the first collected row.
                if (Intrinsics.areEqual(key, this.lastNotification != null ? this.lastNotification.getKey() : null)) {
                    statusBarNotification = candidate;
                    break;
                }
            }
            if (statusBarNotification == null) {
                Iterator byFirstRow = posted.iterator();
                while (byFirstRow.hasNext()) {
                    StatusBarNotification candidate = (StatusBarNotification) byFirstRow.next();
                    if (Intrinsics.areEqual(candidate.getKey(), ((NotificationModel) CollectionsKt.first(collected)).getKey())) {
                        statusBarNotification = candidate;
                        break;
                    }
                }
            }
            // If neither is active, the reminders end and the count resets.
            if (statusBarNotification == null) {
                cancelReminder(true);
                return;
            }
            boolean pocketMode = getPrefs().getBoolean("pocket_mode_enabled", false);
            boolean faceDown = getPrefs().getBoolean("face_down_enabled", false);
            // The count rises before the sensor check, so a reminder that the sensors hold back
            // still counts toward max_reminders.
            this.reminderCount++;
            if ((pocketMode && this.proximitySensor != null) || faceDown) {
                startSensorCheck(this, statusBarNotification, collected, pocketMode, faceDown);
                return;
            }
            // Unlike the sensor path, the direct path turns on the flashlight, launches the screen
            // and schedules the next alarm.
            acquireCpuWakeLock();
            FlashlightController.INSTANCE.startFlashlight(this);
            launchAmbientActivity(statusBarNotification, collected, false);
            scheduleNextReminder();
            return;
        }
        cancelReminder(true);
    }

    /**
     * Only builds objects here. Receivers and sensors are wired up in onCreate, where
     * standardScale is also decided again.
     */
    public NotificationService() {
        DispatchTask dispatchTask = new DispatchTask(this, (byte) 17);
        this.preferences = new LazyValue(dispatchTask);
        Job supervisorJob = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineUtils.createScope(Collections2.plus(DefaultDispatcher.INSTANCE, supervisorJob));
        this.removedPackages = Collections.synchronizedSet(new LinkedHashSet());
        this.standardScale = true;
        this.aodStateReceiver = new ScreenEventReceiver(this, (byte) 4);
        this.reminderRequestCode = (short) 999;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.packageLabelCache = new LruCache(100);
        this.screenReceiver = new ScreenEventReceiver(this, (byte) 3);
        this.userPresentReceiver = new ScreenEventReceiver(this, (byte) 5);
        this.dismissReceiver = new ScreenEventReceiver(this, (byte) 0);
        this.reminderReceiver = new ScreenEventReceiver(this, (byte) 2);
        this.powerReceiver = new ScreenEventReceiver(this, (byte) 1);
    }

    /**
     * Gives static access to the running instance through instanceRef.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null before onCreate, after onDestroy, or once the weak reference has been
         * collected.
         */
        public final NotificationService getInstance() {
            Reference reference = NotificationService.instanceRef;
            if (reference != null) {
                return (NotificationService) reference.get();
            }
            return null;
        }

        private Companion() {
        }
    }
}
