/*
 * Stand-in for the local USB print server that a USB badge printer hangs off (a device, not
 * served): a socket.io server on 127.0.0.1, on its own free port, that takes the receipts
 * app.print.UsbPrintClient sends as print_test, keeps them, and answers
 * print_test_finish_callback with its status: "1" printed, anything else a printer fault.
 */
package backend;

import com.corundumstudio.socketio.SocketIOServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UsbPrintDevice {

    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile String status = "1";
    private SocketIOServer server;
    private int port;

    public synchronized UsbPrintDevice start() {
        port = ConsoleServer.freePort();
        server = new ConsoleServer.SocketServer(port);
        server.addEventListener("print_test", String.class, (client, receipt, ack) -> {
            received.add(receipt);
            client.sendEvent("print_test_finish_callback", ConsoleApi.JSON.createObjectNode().put("status", status));
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The address the app's printer settings give, e.g. http://127.0.0.1:40125. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public int port() {
        return port;
    }

    /** The receipts (JSON text) sent to the printer, in order. */
    public List<String> received() {
        return received;
    }

    /** The status the device answers from now on: "1" printed, e.g. "0" out of paper. */
    public void setStatus(String status) {
        this.status = status;
    }
}
