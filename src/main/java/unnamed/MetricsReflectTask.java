/*
 * Runs a reflected method on a view, activity, layout map or display metrics, and copies the
 * returned longs and text into the ConfigBuilder inside a BuilderHolder. Each of the three
 * constructors fixes kind and the two input slots, and passes a value looked up from the
 * ConfigProvider to AbstractMetricsTask. applyReflective switches on kind to choose the argument
 * shape and the setters to call. All writes to the holder's builder happen inside blocks
 * synchronized on the holder, with ensureMutable called before each setter.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

public final class MetricsReflectTask extends AbstractMetricsTask {
    // 0: view and activity, 1: layout map, 2: display metrics and view
    public final byte kind;
    /**
     * primary and secondary hold the two inputs; their types depend on kind, and applyReflective
     * casts them to match.
     */
    public final Object primary;
    public final Object secondary;

    public MetricsReflectTask(BuilderHolder builderHolder, TaskListener taskListener, View view, Activity activity, ConfigProvider configProvider) {
        // For kind 0, the activity goes in primary and the view in secondary, while the reflected
        // call takes them in view-then-activity order.
        super("", "", builderHolder, taskListener, configProvider.lookup(111));
        this.kind = (byte) 0;
        this.secondary = view;
        this.primary = activity;
    }

    public MetricsReflectTask(BuilderHolder builderHolder, TaskListener taskListener, DisplayMetrics displayMetrics, View view, ConfigProvider configProvider) {
        super("", "", builderHolder, taskListener, configProvider.lookup(124));
        this.kind = (byte) 2;
        this.primary = displayMetrics;
        this.secondary = view;
    }

    public MetricsReflectTask(BuilderHolder builderHolder, TaskListener taskListener, DeviceLayout deviceLayout, Map<String, Long> map, ConfigProvider configProvider) {
        // For kind 1, only the layout's ordinal reaches the reflected call, boxed as an Integer.
        super("", "", builderHolder, taskListener, configProvider.lookup(122));
        this.kind = (byte) 1;
        this.primary = map;
        this.secondary = deviceLayout;
    }

    /**
     * Reflection failures propagate as IllegalAccessException or InvocationTargetException;
     * because each invoke comes before its writes, a throwing call leaves the holder untouched.
     */
    @Override // unnamed.AbstractMetricsTask
    public final void applyReflective(Method method, BuilderHolder builderHolder) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                // The result must be an array of at least three items, two Longs and then a
                // String; a shorter array or other types throw when read.
                Object[] objArr = (Object[]) method.invoke("", (View) this.secondary, (Activity) this.primary);
                // getClass throws NullPointerException if the method returned null, before the
                // lock is taken.
                objArr.getClass();
                // Holding the holder's lock keeps these three writes together with respect to
                // other code that synchronizes on the same holder.
                synchronized (builderHolder) {
                    long jLongValue = ((Long) objArr[0]).longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setActivityFirst(jLongValue);
                    long jLongValue2 = ((Long) objArr[1]).longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setActivitySecond(jLongValue2);
                    String str = (String) objArr[2];
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setActivityText(str);
                }
                break;
            case 1:
                // Missing entries default to -1
                Long[] lArr = new Long[9];
                Arrays.fill(lArr, -1L);
                Map map = (Map) this.primary;
                Long l = (Long) map.get("");
                // Each of the nine slots takes the map's value for its lookup, or -1 when the
                // lookup is absent; an empty map yields nine -1 values.
                lArr[0] = l == null ? -1L : l;
                Long l2 = (Long) map.get("");
                lArr[1] = l2 == null ? -1L : l2;
                Long l3 = (Long) map.get("");
                lArr[2] = l3 == null ? -1L : l3;
                Long l4 = (Long) map.get("");
                lArr[3] = l4 == null ? -1L : l4;
                Long l5 = (Long) map.get("");
                lArr[4] = l5 == null ? -1L : l5;
                Long l6 = (Long) map.get("");
                lArr[5] = l6 == null ? -1L : l6;
                Long l7 = (Long) map.get("");
                lArr[6] = l7 == null ? -1L : l7;
                Long l8 = (Long) map.get("");
                lArr[7] = l8 == null ? -1L : l8;
                Long l9 = (Long) map.get("");
                lArr[8] = l9 == null ? -1L : l9;
                // After this loop no slot is null, so the reflected call always receives nine
                // non-null Longs.
                for (int i = 0; i < 9; i++) {
                    if (lArr[i] == null) {
                        lArr[i] = -1L;
                    }
                }
                // The result must hold at least eight Longs; a null result throws at getClass
                // below.
                Long[] lArr2 = (Long[]) method.invoke("", lArr, Integer.valueOf(((DeviceLayout) this.secondary).ordinal()));
                lArr2.getClass();
                synchronized (builderHolder) {
                    // Indexes 0 through 7 of the result go to the eight layout setters in order; a
                    // ninth value, if present, is not read.
                    long jLongValue3 = lArr2[0].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutFirst(jLongValue3);
                    long jLongValue4 = lArr2[1].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutSecond(jLongValue4);
                    long jLongValue5 = lArr2[2].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutThird(jLongValue5);
                    long jLongValue6 = lArr2[3].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutFourth(jLongValue6);
                    long jLongValue7 = lArr2[4].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutFifth(jLongValue7);
                    long jLongValue8 = lArr2[5].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutSixth(jLongValue8);
                    long jLongValue9 = lArr2[6].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutSeventh(jLongValue9);
                    long jLongValue10 = lArr2[7].longValue();
                    builderHolder.ensureMutable();
                    ((ConfigBuilder) builderHolder.message).setLayoutEighth(jLongValue10);
                }
                break;
            default:
                // This branch covers kind 2 and any other kind besides 0 and 1; with a null view,
                // nothing is invoked or written.
                if (this.secondary != null) {
                    Object objInvoke = method.invoke("", (DisplayMetrics) this.primary, (View) this.secondary);
                    objInvoke.getClass();
                    Long[] lArr3 = (Long[]) objInvoke;
                    // The metrics go into a separate ConfigMessage builder outside the lock, so
                    // only the final assignment needs the holder's lock.
                    ConfigMessageHandle configMessageHandle = ConfigMessage.newBuilder();
                    // Indexes 0 to 4 of the result fill the five metric setters; the writes run in
                    // the order 2, 1, 0, 3, 4, but each index still goes to its matching setter.
                    long jLongValue11 = lArr3[2].longValue();
                    configMessageHandle.ensureMutable();
                    ((ConfigMessage) configMessageHandle.message).setMetricThird(jLongValue11);
                    long jLongValue12 = lArr3[1].longValue();
                    configMessageHandle.ensureMutable();
                    ((ConfigMessage) configMessageHandle.message).setMetricSecond(jLongValue12);
                    long jLongValue13 = lArr3[0].longValue();
                    configMessageHandle.ensureMutable();
                    ((ConfigMessage) configMessageHandle.message).setMetricFirst(jLongValue13);
                    long jLongValue14 = lArr3[3].longValue();
                    configMessageHandle.ensureMutable();
                    ((ConfigMessage) configMessageHandle.message).setMetricFourth(jLongValue14);
                    long jLongValue15 = lArr3[4].longValue();
                    configMessageHandle.ensureMutable();
                    ((ConfigMessage) configMessageHandle.message).setMetricFifth(jLongValue15);
                    synchronized (builderHolder) {
                        // The finished ConfigMessage is stored as the view metrics on the holder's
                        // builder while the lock is held.
                        ConfigMessage configMessage = (ConfigMessage) configMessageHandle.build();
                        builderHolder.ensureMutable();
                        ((ConfigBuilder) builderHolder.message).setViewMetrics(configMessage);
                    }
                }
                break;
        }
    }
}
