// Stand-in for the Google Mobile Ads follow-up launch task as the recovered sources call it.
package unnamed;

public final class RequestTask implements Runnable {
    public final LaunchRequest request;

    public RequestTask(LaunchRequest request, byte kind) {
        this.request = request;
    }

    @Override
    public void run() {
        ServiceRegistry.instance.appLauncher.handle(this.request.context, this.request.source, this.request.params);
    }
}
