package standin;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class whose tests run with the stand-in servers on loopback, started once for the class. */
public abstract class WithStandInServer {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
