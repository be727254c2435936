package stub.server;

import stub.server.StubServer.Reply;

/**
 * Stand-in for status.example, which SplashActivity reads before anything else: checking.txt holds
 * "Y" while the service is under maintenance and "N" otherwise, and serverCheckAos.png is the
 * notice it then shows (a placeholder image in seed/).
 */
public final class Status {

    static final String HOST = "status.example";
    private static volatile boolean maintenance;

    private Status() {
    }

    static void register() {
        StubServer.onReset(() -> maintenance = false);
        StubServer.route(HOST, "/resources/checking.txt", req -> Reply.text(maintenance ? "Y" : "N"));
        // Sent as octet-stream: for image/png a JVM's URL.getContent() gives an AWT image source,
        // where Android gives the InputStream that SplashActivity casts it to.
        StubServer.route(HOST, "/resources/serverCheckAos.png",
                req -> Reply.bytes("application/octet-stream", StubServer.seedBytes("serverCheckAos.png")));
    }

    /** Switches the maintenance notice on or off (off at the start and after a reset). */
    public static void setMaintenance(boolean on) {
        maintenance = on;
    }
}
