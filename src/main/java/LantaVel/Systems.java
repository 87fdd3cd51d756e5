/*
 * Groups host queries (operating system, JVM heap, clock, clipboard, working directory, network
 * interfaces) with helpers that sleep, measure elapsed time and throw. No instance state is kept,
 * so any new Systems() behaves the same. Elapsed-time methods take a start in epoch milliseconds,
 * as timeStamp returns. Clipboard and network failures are rethrown as Invalid via
 * getInvalidException, which always throws.
 */
package LantaVel;

import LantaVel.Types.Invalid;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

public class Systems {
    /**
     * Compares the whole os.name string, case-sensitively: "Linux" gives 1, "Mac OS X" gives 2,
     * and "Windows" or any other value, including one with extra words, gives 0.
     */
    public short detectSystem(){
        short out = 0;
        String operatingSystem = System.getProperty("os.name");
        if("Linux".equals(operatingSystem)) {
            out = 1;
        } else if("Windows".equals(operatingSystem)){
            out = 0;
        } else if("Mac OS X".equals(operatingSystem)){
            out = 2;
        } else {
            out = 0;
        }
        return out;
    }

    public String getSystemName(){
        return System.getProperty("os.name");
    }

    /**
     * Index 0 is free JVM heap and index 1 the heap allocated so far, both in bytes.
     */
    public long[] getSystemMemory(){
        long[] out = new long[2];

        out[0] = Runtime.getRuntime().freeMemory();
        out[1] = Runtime.getRuntime().totalMemory();

        return out;
    }

    /**
     * Each unit multiplies down one step: sleepD(1) reaches sleep(86400000) via 24 hours, 1440
     * minutes and 86400 seconds.
     */
    public void sleepD(long x){sleepH(x * 24);}
    public void sleepH(long x){sleepM(x * 60);}
    public void sleepM(long x) {sleepS(x * 60);}
    public void sleepS(long x){sleep(x * 1000);}

    public void sleep(long x) {
        // Any exception, interrupts included, is swallowed, so the call may return early without
        // telling the caller.
        try { Thread.sleep(x); } catch (Exception e){}
    }

    public void getException(String message) { throw new RuntimeException(message); }
    public void getException(Exception ex) { throw new RuntimeException(ex.getMessage()); }

    public void getException() {
        throw new RuntimeException("Tracing route mode");
    }

    public void getInvalidException() {
        throw new Invalid();
    }
    public void getInvalidException(String message) {
        throw new Invalid(message);
    }
    public void getInvalidException(Exception ex) { throw new Invalid(ex.getMessage()); }

    public void exit() {
        System.exit(0);
    }

    /**
     * Whole seconds since x, truncated and cast to int; a start taken 90,500 ms ago gives 90.
     */
    public int timeS(long x) {
         Date dt = new Date();
        long y = dt.getTime();

        int out = (int)((y - x) / 1000);
        return out;
    }
    /**
     * Coarser units divide the already truncated finer value: 90 seconds give timeM 1 and timeH 0;
     * timeY assumes 365-day years.
     */
    public int timeM(long x) {
        int out = timeS(x) / 60;
        return out;
    }
    public int timeH(long x) {
        int out = timeM(x) / 60;
        return out;
    }
    public int timeD(long x) {
        int out = timeH(x) / 24;
        return out;
    }
    public int timeY(long x) {
        int out = timeD(x) / 365;
        return out;
    }

    public int getNumberDayOfTheYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    public long timeStamp() {
        Date dt = new Date();
        return dt.getTime();
    }

    public String getCBD() {
        try {
            // No text on the clipboard, or no reachable clipboard, makes this throw, and the catch
            // rethrows it as Invalid.
            String out = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
            out = new StringOperations().utf8It(out);

            return out;
        } catch (Exception e) { new Systems().getInvalidException(e); }
        return null;
    }

    public long getThreadId() {
        return Thread.currentThread().getId();
    }

    public String getHome() {
        // An absolute path built from "./" ends in "/." on Unix-like systems; the pattern passed
        // to replace targets that ending.
        String fullPath = new File("./").getAbsolutePath();
        return new StringOperations().replace(fullPath, "/\\.$");
    }

     public String getHome2() {
        String fullPath = new File("./").getAbsolutePath();
        return new StringOperations().replace(fullPath, "/\\.$");
    }

    public String getHashMacDevices(){
        try {
            StringBuilder sb = new StringBuilder();
        Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
        while (nis.hasMoreElements()) {
            NetworkInterface ni = nis.nextElement();
            // Interfaces without any address contribute nothing to the hash
            Enumeration<InetAddress> addresses = ni.getInetAddresses();
            if (addresses.hasMoreElements()) {
                sb.append(addresses.nextElement());
            }
        }
        // The digest depends on each interface's first address and on their enumeration order, so
        // a change in either alters the result.
        return new StringOperations().getMD5(sb.toString());
        } catch (Exception e){new Systems().getInvalidException(e);}
        return null;
    }

     public ArrayList<NetworkInterface> getNetworkDevices(){
         try {
             ArrayList<NetworkInterface> out = new ArrayList<>();

             Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
             while (nis.hasMoreElements()) {
                 out.add(nis.nextElement());
             }
             return out;
         } catch (Exception e){new Systems().getInvalidException(e);}
         return null;
    }
}
