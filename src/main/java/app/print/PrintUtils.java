/*
 * Helpers for building and running print jobs. createPrintJob turns PrintSettings and its JSON
 * item array into a PrintJob through ItemFactory. getLocalIpAddress and isSameNetwork let
 * PrintTask refuse TCP printers outside the device's IPv4 subnet. isPrinterReady and
 * enableBluetooth support PrintTask's send and Bluetooth paths.
 */
package app.print;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.epson.epos2.printer.PrinterStatusInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintUtils {
    public PrintUtils() {
    }

    /**
     * Copies address, title and copies from the settings and makes one item per JSON element, in
     * order. For example {"value":" ##NL## ","alignment":"0"} becomes a left-aligned "\n" text
     * item, and {"is_qr_code":"1","value":" abc ","alignment":"1"} becomes the symbol "abc".
     */
    public static PrintJob createPrintJob(Context c, PrintSettings settings) {
        PrintJob job = new PrintJob();
        job.setAddress(settings.getAddress());
        job.setTitle(settings.getTitle());
        job.setCopies(settings.getCopies());
        ArrayList printItems = new ArrayList();
        int alignment = 1;
        int style = PrintItem.TextStyle.plain;
        boolean isUnderline = false;
        JSONArray printables = settings.getItems();

        ItemFactory itemFactory;
        if (settings.getConnection().equals("USB")) {
            itemFactory = new ItemFactory(ItemFactory.PrinterModel2.USB);
            style = PrintItem.TextStyle.bold;
        } else {
            itemFactory = new ItemFactory(ItemFactory.PrinterModel2.EPSONE);
        }

        PrintItem item;
        String text;
        if (printables != null && printables.length() > 0) {
            for(int i = 0; i < printables.length(); ++i) {
                text = null;
                item = null;
                JSONObject printable = printables.optJSONObject(i);
                // optString returns "" for a missing key, so a missing is_bold means plain.
                if (printable.optString("is_bold").equals("1")) {
                    style = PrintItem.TextStyle.bold;
                } else {
                    style = PrintItem.TextStyle.plain;
                }

                // A missing or non-numeric alignment makes parseInt throw NumberFormatException
                // out of this method.
                alignment = Integer.parseInt(printable.optString("alignment"));
                isUnderline = printable.optString("is_underline").equals("1");
                // The QR check ignores case and trims the value.
                if (printable.optString("is_qr_code").equalsIgnoreCase("1")) {
                    item = itemFactory.createSymbolItem(printable.optString("value").trim(), alignment);
                } else {
                    // Only the marker is compared trimmed and case-insensitively; other text is
                    // kept untrimmed.
                    if (printable.optString("value").trim().equalsIgnoreCase("##nl##")) {
                        text = "\n";
                        item = itemFactory.createTextItem(text, alignment, PrintItem.TextSize.single, style, isUnderline);
                    } else {
                        item = itemFactory.createTextItem(printable.optString("value"), alignment, PrintItem.TextSize.single, style, isUnderline);
                    }
                }

                printItems.add(item);
            }
        }

        job.setItems(printItems);
        return job;
    }

    /**
     * Returns the host address of the first non-loopback address of the requested family, walking
     * interfaces in enumeration order. An address counts as IPv4 when it lacks the character
     * searched for; IPv6 results are upper-cased. Returns "" when nothing matches or enumeration
     * throws.
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        try {
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            while (interfaces.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaces.next();

                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        String ip = address.getHostAddress();
                        boolean isIPv4 = ip.indexOf(58) < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return ip;
                            }
                        } else if (!isIPv4) {
                            // drop the IPv6 zone suffix
                            int end = ip.indexOf(37);
                            return end < 0 ? ip.toUpperCase() : ip.substring(0, end).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }


    public static boolean isSameNetwork(String address) {
        String[] arr1 = address.split("\\.");
        String[] arr2 = PrintUtils.getLocalIpAddress(true).split("\\.");
        return arr1.length == 4 && arr2.length == 4 && arr1[0].equalsIgnoreCase(arr2[0]) && arr1[1].equalsIgnoreCase(arr2[1]) && arr1[2].equalsIgnoreCase(arr2[2]);
    }

    /**
     * Ready needs a status, a non-zero connection and a non-zero online value.
     */
    public static boolean isPrinterReady(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        } else if (status.getConnection() == 0) {
            return false;
        } else {
            return status.getOnline() != 0;
        }
    }

    /**
     * enable() returns before the radio is on, so the half-second pause gives it time before the
     * caller creates a Bluetooth printer.
     */
    public static void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            adapter.enable();

            try {
                Thread.sleep(500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
