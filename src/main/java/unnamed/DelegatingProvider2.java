/*
 * Builds one of two objects on demand, and the constructor used decides which: a ServiceDispatcher
 * or a TaskListener. Both constructors fill the same seven provider fields, though each takes them
 * in a different order, and they record the choice in kind. create() reads the FixedInstance
 * fields straight from their instance values and calls create() on each InstanceProvider every
 * time it runs. The meaning of each field depends on kind. For example, executorProvider supplies
 * an Executor for the dispatcher but an EncryptionHelper for the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingProvider2 implements ServiceProvider2 {
    /**
     * The type each provider holds is not fixed by the field. create() casts it according to kind,
     * so a provider of the wrong type fails with a ClassCastException only when create() runs.
     */
    public final FixedInstance contextProvider;
    public final InstanceProvider executorProvider;
    public final FixedInstance serviceProvider;
    public final FixedInstance appProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider fileProvider;
    public final InstanceProvider settingsProvider;
    /**
     * Set to 0 or 1 by the constructors. In create(), 0 selects the ServiceDispatcher branch and
     * every other value falls to the TaskListener branch.
     */
    public final byte kind;

    /**
     * Sets kind 0. Here the providers must yield a Context, an Executor, a ServiceHandle, an
     * AppHandle, a DispatchConfig, a DispatchStore and a DispatchSettings, in field order.
     */
    public DelegatingProvider2(FixedInstance context,
                               InstanceProvider executor,
                               FixedInstance service,
                               FixedInstance app,
                               InstanceProvider config,
                               InstanceProvider file,
                               InstanceProvider settings) {
        kind = 0;
        this.contextProvider = context;
        this.executorProvider = executor;
        this.serviceProvider = service;
        this.appProvider = app;
        this.configProvider = config;
        this.fileProvider = file;
        this.settingsProvider = settings;
    }

    /**
     * Sets kind 1. The parameter order differs from the other constructor, and the fields carry
     * other types. The service slot holds an ExecutorService, the executor slot an
     * EncryptionHelper provider and the app slot an AdRequestInfo. The config, file and settings
     * slots supply TaskConfig, File and ConfigProvider.
     */
    public DelegatingProvider2(FixedInstance context,
                               FixedInstance service,
                               InstanceProvider executor,
                               InstanceProvider config,
                               InstanceProvider file,
                               InstanceProvider settings,
                               FixedInstance app) {
        kind = 1;
        this.contextProvider = context;
        this.serviceProvider = service;
        this.executorProvider = executor;
        this.configProvider = config;
        this.fileProvider = file;
        this.settingsProvider = settings;
        this.appProvider = app;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                // The DispatchState argument comes from no provider. Each call makes a new one, so
                // no two dispatchers built here share that state.
                return new ServiceDispatcher(
                        (Context) contextProvider.instance,
                        (Executor) executorProvider.create(),
                        (ServiceHandle) serviceProvider.instance,
                        (AppHandle) appProvider.instance,
                        (DispatchConfig) configProvider.create(),
                        (DispatchStore) fileProvider.create(),
                        new DispatchState(),
                        (DispatchSettings) settingsProvider.create()
                );
            default: {
                // The listener branch reads all seven dependencies before it builds the method
                // list, so a failing provider or cast stops the call before verification runs.
                Context context = (Context) contextProvider.instance;
                ExecutorService service = (ExecutorService) serviceProvider.instance;
                EncryptionHelper encryptionHelper = (EncryptionHelper) executorProvider.create();
                TaskConfig taskConfig = (TaskConfig) configProvider.create();
                File file = (File) fileProvider.create();
                ConfigProvider config = (ConfigProvider) settingsProvider.create();
                AdRequestInfo adRequestInfo = (AdRequestInfo) appProvider.instance;
                // The list gets sixteen ReflectedMethod entries: six passed one by one and ten
                // more in the trailing array. Each entry pairs two opaque strings with the
                // parameter types of its target; an entry with no classes has an empty parameter
                // list. A new list is built on every call.
                FixedList methods = FixedList.of(
                        new ReflectedMethod("cvLOBQjS+NNcDN0BMHTMw2kgSh7D0xH8xQUNcjoEhafXaafm0kxkj1eABekgW7gS",
                                "//iHdvX+jWtTSFmMTH29fLyV4n+m0b019C+AOebz3cw=",
                                Context.class),
                        new ReflectedMethod("wZmsDxUwnWOYfEC6IybPugMC/+F8MJaGF4Dq7bWHWWfeEwGSZNHRv1ZpVdsal+NX",
                                "S5hQu2fMXVVHeAr+s6ADiWuGqeaYSIiJFoJ3EF3pgvI="),
                        new ReflectedMethod("JHPgrF/GJ+xfdFc5M0Va3VgcDOPprwjcv3t5xEePlXbcDZRjC1x7kZViVabklJhB",
                                "PXMSyPL2PaN0Txfytv/w/tYKy/8JjWBBsH5AksHt7WE=",
                                NetworkCapabilities.class, Long.class, Long.class),
                        new ReflectedMethod("ArAxZLR2ClYTRfrFtS5JWp8P4plPN4/dY7owCYt/AAsuWgW1cXT8x9EzMBASywXs",
                                "3DBHKWVTYL/MWwYC53wcKZpqFt/vGpwyZfirM9Xf3v8=",
                                String.class),
                        new ReflectedMethod("+SmdN/T+SJ12/2R6bMUr7VI7s72fTI6GlxddYMnYcTah9HUb6c8xGwTAeRr3Svpr",
                                "4ulfbTBLXezZNDG60Q+yn+SWSNT5N/XNQ2Lpr21+nZ8=",
                                View.class, Activity.class),
                        new ReflectedMethod("v/A8hKoqflb8uQc/N8/cZr4I3bjbR2AHVOWoGsz3PlSJp85s+ljQhf9E1tYq+mhV",
                                "HSv9AQAKi+xC3Vva/4/bEBGdao0CIwcQtGQZuJDap9c=",
                                DisplayMetrics.class, View.class),
                        new ReflectedMethod[]{
                                new ReflectedMethod("0HpQ0gpbJST4ZNYwXPhTXeMjfSkRocBP5HfYRD8d4QYBJUIV4KBwbcsOrHSK7j7P",
                                        "LewtlfsVwJTrYS6Hd2GuklUUvRfv1kdWvhLsI8qaRG4=",
                                        Long[].class, Integer.class),
                                new ReflectedMethod("LXIDgMfeh3+UOXhzmzLmwkJBUBGavR+AsKDT2XwHvEs1doOw2Z2p5cZZXp5LNMS5",
                                        "R2vl1McChzN/9BEn0vDdRqQYfltFnMCieXe/zKShTTE="),
                                new ReflectedMethod("kXv0ENGOypCSvw/QoVNHw70O+PaytBAWRDd5U4noknAjfuV1QTZ/52HgaGUZXFee",
                                        "O9fx1nhHvikvIrQ//tjUB0SSdZu8nQq/4KiqLm3acrQ=",
                                        Context.class, Integer.class),
                                new ReflectedMethod("QC2inX2rVYlLyAvYmAXGTvbmRz6tw3/Dxo4VAeyxBtKEa41CBMsNZzZtM5Qczqdz",
                                        "65AIbr2mG+cwymkto1zLryK4Ep8XjueiX2SWmLe4Cqg=",
                                        Integer.class, Context.class, Boolean.class),
                                new ReflectedMethod("vNyRaB4zU49iDzJI9btlnJqCQsi6E6aIS+iXWanlIyAREoli+vP8FFBlQwxQKV4e",
                                        "7M9jM0waRvG3HUTqX6pvU9vQVA2SV4G9z9f3c0DPHGQ=",
                                        Context.class),
                                new ReflectedMethod("kp8zvMvDuQEKQNS9y60L+4ulOuSXv+Gk6pn9TnrpCuaFxVpyjSfXV6pt9nOPICn2",
                                        "djkiTpDogfg+tiYFCIXATRgDiw6fJVwJuIupmpwzg0M=",
                                        Context.class),
                                new ReflectedMethod("c0TU4lHC6C/bYaxtEE8QAGFBQIOX7tyE0z3SjGdPT1bW1Qfj9M5EcfzuP8CVO/cl",
                                        "GjUHf8W4qgMpLi/PmWNPmz4KkSyD9W0awPw3Lg5XxT0=",
                                        MotionEvent.class, DisplayMetrics.class),
                                new ReflectedMethod("pDhnvyaBDukinBXEI62QosMjGrhZA5oC5BLbshq7BPBaZdUQ+Zk6vmntKPHVJRvU",
                                        "qKXwzXGF9Ij9Y7Vc/UEAIoTV3WJcIgBae3Cihs9xPIc=",
                                        MotionEvent.class, DisplayMetrics.class),
                                new ReflectedMethod("GURqWW4QG4REAys/dgFhV2rABuJukglkUpCWgGo2gA8o+tUa4gm5w5mbLTr1WVBG",
                                        "PM6sqImGl2uv8ekyTTAKbgbICIvsUCCuiaNt0GnSUZg=",
                                        List.class),
                                new ReflectedMethod("dPrB1FLd/Bbo5RxKgSdvfibnIOv6FMtX1AY/D2kPsF68xRbDLjx5GOOKLLT66SVV",
                                        "W8iCLPrCMGpmWfg7tHbzyws4cx7ybwue/Yte0DtmBT8=",
                                        InputEvent.class, Context.class)
                        }
                );
                // The list passes through ElementChecks.verify before TaskListener sees it. If
                // that call throws, create() ends without a listener.
                ElementChecks.verify(methods);
                // The listener receives the result of adRequestInfo.getValue(), not the
                // AdRequestInfo itself.
                return new TaskListener(
                        context,
                        service,
                        encryptionHelper,
                        taskConfig,
                        file,
                        config,
                        adRequestInfo.getValue(),
                        methods
                );
            }
        }
    }
}
