/*
 * Turns a PrintJob into a JSON print request and sends it over a Socket.IO connection to the job's
 * address. printReceipt drops any earlier socket, stores the callback and rebuilds the static
 * requestJson and items from the job's items. It then calls connectAndPrint, which opens a socket
 * that emits "print_test" with the JSON once connected. A "print_test_finish_callback" reply with
 * status "1" reports success. Timeout, connect error or disconnect reports failure. The single
 * instance comes from getInstance and holds the socket and callback between these steps.
 */
package app.print;

import android.util.Log;

import events.EventBus;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsbPrintClient {
    /**
     * Static and rebuilt by each printReceipt; items is null until the first printReceipt runs, so
     * the add methods depend on it having run.
     */
    public static JSONObject requestJson;
    public static JSONArray items;
    /**
     * These strings are the literal "size", "style" and "alignment" values placed in each item.
     */
    static String sizeNormal = "1";         // 1 for Normal
    static String sizeLarge = "2";
    static String styleRegular = "REGULAR";
    static String styleBold = "BOLD";
    static String alignLeft = "LEFT";
    static String alignCenter = "CENTER";
    static UsbPrintClient instance;
    private Socket socket;
    private PrintCallback callback;

    public static UsbPrintClient getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new UsbPrintClient();
        }
        return instance;
    }

    public void addTextItem(String text, String size, String style,
                            String align) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            jsonObject.put("size", size);
            jsonObject.put("style", style);
            jsonObject.put("alignment", align);
            items.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra_parameter value ("LOGO", "POWER_BY" or "QR") tags non-text items, which carry
     * empty text or the symbol.
     */
    private void addItemWithExtra(String text, String extra,
                                  String size, String style,
                                  String align) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            jsonObject.put("size", size);
            jsonObject.put("style", style);
            jsonObject.put("alignment", align);
            jsonObject.put("extra_parameter", extra);
            items.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        // A socket that exists but never connected is left untouched here.
        if (socket != null && socket.connected()) {
            socket.disconnect();
            // Listeners are removed before close so no further events reach the handlers below.
            socket.off();
            socket.close();
            socket = null;
        }
    }

    public void connectAndPrint(final String json, PrintJob printJob) {
        try {
            IO.Options opts = new IO.Options();
            // With reconnection off, one failed connection attempt ends the job.
            opts.reconnection = false;
            socket = IO.socket(printJob.getAddress() + "/", opts);

            socket.on("connect", new EventBus.Listener() {
                @Override
                public void onEvent(Object... args) {
                    Log.d("UsbPrint", "..Connected");
                    // The request is emitted only after the connect event, never before.
                    socket.emit("print_test", json);
                }
            });

            socket.on("connect_timeout", new EventBus.Listener() {
                @Override
                public void onEvent(Object... args) {
                    Log.d("UsbPrint", "..Time Out");
                    // Timeout callback
                    if (callback != null) {
                        // Reports failure and then drops the connection.
                        callback.onResult(false);
                    }
                    disconnect();
                }
            });

            socket.on("disconnect", new EventBus.Listener() {
                @Override
                public void onEvent(Object... args) {
                    Log.d("UsbPrint", "..DisConnected");
                    // After a success the callback is already null, so the disconnect from the
                    // finally block below does not report a failure too.
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            });

            socket.on("connect_error", new EventBus.Listener() {
                @Override
                public void onEvent(Object... args) {
                    Log.d("UsbPrint", "..Error");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            });

            socket.on("print_test_finish_callback", new
                    EventBus.Listener() {
                        @Override
                        public void onEvent(Object... args) {
                            Arrays.toString(args);
                            // Assumes the first event argument is a JSONObject with a status
                            // field.
                            JSONObject obj = (JSONObject) args[0];
                            Log.d("UsbPrint", "printfinish_callback::" + obj.toString());
                            try {
                                // optString yields an empty string when status is missing, which
                                // takes the failure branch.
                                String status = obj.optString("status");
                                if (status.equals("1")) {
                                    if (callback == null) {
                                        return;
                                    }
                                    callback.onResult(true);
                                    // Clearing the callback makes this the only result this path
                                    // delivers.
                                    callback = null;
                                } else {
                                    if (callback == null) {
                                        return;
                                    }
                                    callback.onResult(false);
                                    callback = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs whether the status was handled or an exception was thrown.
                                disconnect();
                            }
                        }
                    });
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // An address that cannot form a URI reports failure at once; the return skips connect.
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        Log.d("USBPrint", "JSON:  " + json);
        socket.connect();

    }

    public void printReceipt(PrintJob printJob, PrintCallback callback) {
        try {
            // An earlier socket is detached and closed so its listeners cannot fire for the new
            // job.
            if (socket != null) {
                socket.off();
                socket.close();
                socket = null;
            }
            // Replacing the callback means an unfinished earlier job can no longer report to its
            // caller.
            this.callback = callback;

            requestJson = new JSONObject();
            items = new JSONArray();

            requestJson.put("session_id", "");
            requestJson.put("printer_name", printJob.getTitle());
            requestJson.put("manager_id", 0);
            requestJson.put("print_count", 1);
            requestJson.put("table_id", "");
            requestJson.put("order_id", "");
            requestJson.put("from_app_view", "");
            requestJson.put("for_action", "");
            // Integer division gives whole seconds, for example 1,234,567 ms becomes 1234.
            long timestamp = System.currentTimeMillis() / 1000L;
            requestJson.put("timestamp", timestamp);
            requestJson.put("isTAFromConform", "");
            requestJson.put("print_paper_size", "3");
            requestJson.put("is_invoice", false);
            requestJson.put("isTAGenerateInvoice", "");
            requestJson.put("branch_id", 0);

            ArrayList<PrintItem> printItemsArr = printJob.getItems();
            PrintItem item;
            for (int i = 0; i < printItemsArr.size(); i++) {
                item = printItemsArr.get(i);
                // No image data is sent: a non-null image only adds a LOGO marker, or POWER_BY
                // when its image flag is set.
                if (item.getImage() != null) {
                    if (!item.isImageFlag()) {
                        addItemWithExtra("", "LOGO", sizeNormal, styleRegular, alignCenter);
                    } else {
                        addItemWithExtra("", "POWER_BY", sizeNormal, styleRegular, alignCenter);
                    }
                } else if (item.getSymbol() != null) {
                    // A later symbol item overwrites an earlier one in transcationTokenId, but
                    // each still adds its own QR item.
                    requestJson.put("transcationTokenId", item.getSymbol());
                    addItemWithExtra(item.getSymbol(), "QR", sizeNormal, styleRegular, alignCenter);
                } else if (item.getText() != null) {

                    // single maps to "1", wide and large to "2", and any other size stays "1".
                    String size = sizeNormal;
                    if (item.getSize() == PrintItem.TextSize.single) {
                        size = sizeNormal;
                    } else if (item.getSize() == PrintItem.TextSize.wide ||
                            item.getSize() == PrintItem.TextSize.large) {
                        size = sizeLarge;
                    }
                    // Only bold becomes BOLD; every other style is REGULAR.
                    String style = styleRegular;
                    if (item.getStyle() == PrintItem.TextStyle.plain) {
                        style = styleRegular;
                    } else if (item.getStyle() == PrintItem.TextStyle.bold) {
                        style = styleBold;
                    }
                    // start maps to LEFT; every other alignment is CENTER.
                    String align = alignCenter;
                    if (item.getAlignment() == PrintItem.Alignment.center) {
                        align = alignCenter;
                    } else if (item.getAlignment() == PrintItem.Alignment.start) {
                        align = alignLeft;
                    }
                    String text = item.getText();
                    // Text containing "Powered by" is dropped; an item with no image, symbol or
                    // text adds nothing.
                    if(!text.contains("Powered by"))
                        addTextItem(text, size, style, align);
                }
            }

            // Attached after the loop, so it carries every item added above.
            requestJson.put("item_print", items);
        } catch (Exception e) {
            // A JSON failure is only logged, and whatever part of the request was built is still
            // sent below.
            e.printStackTrace();
        }

        connectAndPrint(requestJson.toString(), printJob);
    }

}
