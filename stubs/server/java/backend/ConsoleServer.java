/*
 * Stand-in for the hosted console, the app's backend server (it can't be had here): its REST API
 * (ConsoleApi) and its socket.io server at ONE base URL on 127.0.0.1, on a free port unless one is
 * given. socket.io is netty-socketio's, which speaks the protocol of the app's socket.io-client
 * 1.0.0; REST requests (any path outside /socket.io/) are answered by a handler added to its
 * pipeline. The app reaches it through its server setting (network.ApiClient.serverUrl) = baseUrl().
 *
 * Devices join rooms as the app asks (CONNECT_TO_ROOM); when one device signs a visitor in or out
 * or edits a visit, the others in the visit's rooms get the app's event. The console's own actions
 * are the public commands below, never automatic: confirmDeviceLink, sessionOut, notifyHost,
 * sendPrintRequest, deleteVisitor. It also starts the USB print device (UsbPrintDevice) and puts its
 * address on the USB printers of its state, and this machine's own network address on its Wi-Fi
 * printers.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.print.PrintUtils;

import network.ApiClient;

/**
 * Runs a ConsoleApi that holds the console's state, with a netty-socketio server in front of it.
 * start() must come before any command, clientsIn or room lookup, because socketServer stays null
 * until then; it also fixes the port, the base URL and the printer addresses. REST requests pass
 * through RestHandler, which decodes them and calls api.call; a null answer becomes 404. Visit
 * changes made over REST come back through visitorChanged. Socket clients are tagged by remember()
 * with link code, device and employee ids, which clients() and roomClients() later match to pick
 * recipients. Each command locks api, edits state, sends an event and returns how many clients got
 * it.
 */
public class ConsoleServer {

    private final ConsoleApi api = new ConsoleApi(this::visitorChanged);
    private final UsbPrintDevice printDevice = new UsbPrintDevice();
    private final int requestedPort;
    private SocketIOServer socketServer;
    private int port;

    /** On a free port. */
    public ConsoleServer() {
        this(0);
    }

    /** On the given port, or a free one for 0. */
    public ConsoleServer(int port) {
        requestedPort = port;
    }

    /** On the port of the app's server setting (network.ApiClient.serverUrl), as the tests set it. */
    public static ConsoleServer fromSetting() {
        return new ConsoleServer(URI.create(ApiClient.serverUrl("http://127.0.0.1:0/")).getPort());
    }

    public synchronized ConsoleServer start() {
        printDevice.start();
        port = requestedPort != 0 ? requestedPort : freePort();
        api.setBaseUrl(baseUrl());
        // Wi-Fi printers get this machine's own address, found as the app finds the device's, so
        // the app's same-network rule holds for them.
        String localAddress = PrintUtils.getLocalIpAddress(true);
        for (JsonNode printer : api.printerSettings()) {
            if (printer.path("printer_type").asText().equals("USB")) {
                ((ObjectNode) printer).put("ip_address", "127.0.0.1").put("port_number", String.valueOf(printDevice.port()));
            } else if (printer.path("printer_type").asText().equals("WiFi") && !localAddress.isEmpty()) {
                ((ObjectNode) printer).put("ip_address", localAddress);
            }
        }
        socketServer = new SocketServer(port);
        socketServer.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addAfter(HTTP_ENCODER, "rest", new RestHandler());
            }
        });
        socketServer.addEventListener("UPDATE_SOCKET_ID", ObjectNode.class, (client, data, ack) -> remember(client, data));
        socketServer.addEventListener("CONNECT_TO_ROOM", ObjectNode.class, (client, data, ack) -> {
            remember(client, data);
            client.joinRoom(data.path("room_name").asText());
            client.sendEvent("CONNECT_TO_ROOM_CALLBACK", ConsoleApi.JSON.createObjectNode()
                    .put("room_name", data.path("room_name").asText()).put("status", 1));
        });
        socketServer.start();
        return this;
    }

    public synchronized void stop() {
        if (socketServer != null) {
            socketServer.stop();
            socketServer = null;
        }
        printDevice.stop();
    }

    /** The one base URL of REST and socket.io, e.g. http://127.0.0.1:40123/ (the app's server setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public UsbPrintDevice printDevice() {
        return printDevice;
    }

    /** The console's state as it stands (accounts, devices, forms, visits, guests, tokens …). */
    public ObjectNode state() {
        return api.state;
    }

    /** An uploaded photo, NDA signature or host photo, by the file name at the end of its URL. */
    public byte[] file(String name) {
        return api.files.get(name);
    }

    // ------------------- Console commands --------------------

    /**
     * The admin confirms the link request with this code: the device is linked at the first
     * location and the devices waiting with the code get ADMIN_CONFIRM_TO_DEVICE_LINKED. Returns how
     * many socket clients got it.
     */
    public int confirmDeviceLink(String linkCode) {
        synchronized (api) {
            ObjectNode device = api.device("device_link_code", linkCode);
            if (device == null || !"pending".equals(device.path("status").asText())) {
                throw new IllegalArgumentException("No pending link request with code " + linkCode);
            }
            device.put("status", "linked");
            device.put("location_id", api.state.withArray("locations").path(0).path("location_id").asText());
            return send(clients(c -> linkCode.equals(c.get("link_code"))), "ADMIN_CONFIRM_TO_DEVICE_LINKED",
                    ConsoleApi.ok("", api.deviceResult(device)));
        }
    }

    /** How many devices wait on a socket with this link code, as the console lists them. */
    public int waitingDevices(String linkCode) {
        return clients(c -> linkCode.equals(c.get("link_code"))).size();
    }

    /** How many devices have joined this room (CONNECT_TO_ROOM), as the console lists them. */
    public int clientsIn(String room) {
        return socketServer.getRoomOperations(room).getClients().size();
    }

    /**
     * Ends the session of a device (by its link code) or a host (by e-mail): its clients get
     * DEVICE_OR_EMPLOYEE_SESSION_OUT and its next requests STATUS 500. Returns the clients reached.
     */
    public int sessionOut(String linkCodeOrEmail) {
        synchronized (api) {
            ObjectNode device = api.device("device_link_code", linkCodeOrEmail);
            ObjectNode account = api.account("email", linkCodeOrEmail);
            if (device == null && account == null) {
                throw new IllegalArgumentException("No device or host " + linkCodeOrEmail);
            }
            String deviceId = device == null ? null : device.path("location_devices_id").asText();
            String employeeId = account == null ? null : account.path("organization_master_employee_id").asText();
            if (device != null) {
                device.put("status", "out");
            } else {
                account.put("session_out", "1");
            }
            return send(clients(c -> (deviceId != null && (deviceId.equals(c.get("device")) || linkCodeOrEmail.equals(c.get("link_code"))))
                            || (employeeId != null && employeeId.equals(c.get("employee")))),
                    "DEVICE_OR_EMPLOYEE_SESSION_OUT", ConsoleApi.JSON.createObjectNode().put("is_session_out", "1"));
        }
    }

    /** Passes a message to the host of a visit: it is kept unread and the visit's rooms get VISITOR_NOTIFY. */
    public int notifyHost(String sessionId, String title, String message) {
        synchronized (api) {
            ObjectNode visitor = existing(api.addHostMessage(sessionId, title, message), sessionId);
            ObjectNode data = ConsoleApi.JSON.createObjectNode();
            data.putObject("pushMsg").put("session_id", sessionId).put("is_unread_notify", "1")
                    .put("total_count", visitor.path("total_count").asInt());
            return send(roomClients(visitor, null), "VISITOR_NOTIFY", data);
        }
    }

    /** Asks the devices at the visit's location to print its badge (NOTIFY_TO_STATUS_PRINT_DATA). */
    public int sendPrintRequest(String sessionId) {
        synchronized (api) {
            ObjectNode visitor = existing(api.visitor(sessionId), sessionId);
            ObjectNode data = ConsoleApi.JSON.createObjectNode();
            data.set("printer_print_details", api.printDetails(visitor));
            return send(roomClients(visitor, null), "NOTIFY_TO_STATUS_PRINT_DATA", data);
        }
    }

    /** Deletes a visit; the devices in its rooms get VISITOR_FORM_DELETE_SIGNIN_DATA. */
    public int deleteVisitor(String sessionId) {
        synchronized (api) {
            ObjectNode visitor = existing(api.visitor(sessionId), sessionId);
            ArrayNode visitors = api.state.withArray("visitors");
            for (int i = 0; i < visitors.size(); i++) {
                if (visitors.get(i) == visitor) {
                    visitors.remove(i);
                }
            }
            return send(roomClients(visitor, null), "VISITOR_FORM_DELETE_SIGNIN_DATA",
                    ConsoleApi.JSON.createObjectNode().put("session_id", sessionId));
        }
    }

    // ------------------- Socket.io --------------------

    /** A change made through REST goes to the other devices in the visit's rooms. */
    private void visitorChanged(String event, ObjectNode visitor, Map<String, String> sender) {
        ObjectNode data = ConsoleApi.JSON.createObjectNode();
        data.putArray("form_submit_signin_data").add(visitor.deepCopy());
        send(roomClients(visitor, sender), event, data);
    }

    /** What the device tells of itself, to find it again: its link code, device and host ids. */
    private static void remember(SocketIOClient client, ObjectNode data) {
        for (String[] key : new String[][]{{"link_code", "device_link_code"}, {"device", "location_devices_id"},
                {"employee", "organization_master_employee_id"}}) {
            if (data.hasNonNull(key[1])) {
                client.set(key[0], data.path(key[1]).asText());
            }
        }
    }

    /** The clients in the rooms of the visit's locations and organisation, less the sending device. */
    private Set<SocketIOClient> roomClients(ObjectNode visitor, Map<String, String> sender) {
        List<String> rooms = new ArrayList<>();
        for (String location : visitor.path("location_id").asText().split(",")) {
            rooms.add("location_" + location + "_s1");
        }
        rooms.add("organization_" + visitor.path("organization_id").asText(api.state.path("common_detail").path("organization_id").asText()) + "_s1");
        Set<SocketIOClient> clients = new LinkedHashSet<>();
        for (String room : rooms) {
            for (SocketIOClient client : socketServer.getRoomOperations(room).getClients()) {
                if (sender == null || !(sender.getOrDefault("location_devices_id", "").equals(client.get("device"))
                        && sender.getOrDefault("organization_master_employee_id", "").equals(client.get("employee")))) {
                    clients.add(client);
                }
            }
        }
        return clients;
    }

    private Set<SocketIOClient> clients(Predicate<SocketIOClient> test) {
        Set<SocketIOClient> clients = new LinkedHashSet<>();
        for (SocketIOClient client : socketServer.getAllClients()) {
            if (test.test(client)) {
                clients.add(client);
            }
        }
        return clients;
    }

    private static int send(Set<SocketIOClient> clients, String event, ObjectNode data) {
        for (SocketIOClient client : clients) {
            client.sendEvent(event, data);
        }
        return clients.size();
    }

    private static ObjectNode existing(ObjectNode visitor, String sessionId) {
        if (visitor == null) {
            throw new IllegalArgumentException("No visit " + sessionId);
        }
        return visitor;
    }

    /** netty-socketio's server, whose stop() returns as soon as its port is free (no 2 s quiet period). */
    static final class SocketServer extends SocketIOServer {
        private final List<EventLoopGroup> groups = new ArrayList<>();

        SocketServer(int port) {
            super(configuration(port));
        }

        @Override
        protected void applyConnectionOptions(ServerBootstrap bootstrap) {
            super.applyConnectionOptions(bootstrap);
            groups.add(bootstrap.config().group());
            groups.add(bootstrap.config().childGroup());
        }

        @Override
        public void stop() {
            for (EventLoopGroup group : groups) {
                group.shutdownGracefully(0, 2, TimeUnit.SECONDS).syncUninterruptibly();
            }
            super.stop();
        }
    }

    private static Configuration configuration(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setMaxHttpContentLength(64 << 20);
        config.setMaxFramePayloadLength(64 << 20);
        config.getSocketConfig().setReuseAddress(true);
        // With java.vm.name Dalvik (the tests' JVM) netty takes zlib from JZlib, which isn't here.
        config.setHttpCompression(false);
        config.setWebsocketCompression(false);
        return config;
    }

    static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ------------------- REST --------------------

    /** Answers every HTTP request outside /socket.io/: POST to an endpoint, GET of a stored file. */
    private final class RestHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith("/socket.io")) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            try {
                String path = new QueryStringDecoder(request.uri()).path().replaceAll("/+$", "");
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] body;
                String type = "application/json; charset=UTF-8";
                if (request.method().equals(HttpMethod.GET)) {
                    body = file(name);
                    type = "image/jpeg";
                } else {
                    Map<String, String> params = new HashMap<>();
                    Map<String, ConsoleApi.Upload> uploads = new HashMap<>();
                    read(request, params, uploads);
                    ObjectNode answer = api.call(name, params, uploads);
                    body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
                }
                HttpResponseStatus status = body == null ? HttpResponseStatus.NOT_FOUND : HttpResponseStatus.OK;
                if (body == null) {
                    body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
                    type = "text/plain; charset=UTF-8";
                }
                FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, type).setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
                boolean keepAlive = HttpUtil.isKeepAlive(request);
                HttpUtil.setKeepAlive(response, keepAlive);
                if (keepAlive) {
                    ctx.writeAndFlush(response);
                } else {
                    ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                }
            } finally {
                request.release();
            }
        }

        /** The query, form-urlencoded and multipart fields, and the uploaded files. */
        private void read(FullHttpRequest request, Map<String, String> params, Map<String, ConsoleApi.Upload> uploads) {
            new QueryStringDecoder(request.uri()).parameters().forEach((key, values) -> params.put(key, values.get(0)));
            HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request, StandardCharsets.UTF_8);
            try {
                for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                    if (data instanceof FileUpload) {
                        FileUpload upload = (FileUpload) data;
                        uploads.put(upload.getName(), new ConsoleApi.Upload(upload.getFilename(), upload.get()));
                    } else if (data instanceof Attribute) {
                        params.put(data.getName(), ((Attribute) data).getValue());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                decoder.destroy();
            }
        }
    }
}
