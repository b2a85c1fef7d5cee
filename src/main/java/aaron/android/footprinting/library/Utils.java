package aaron.android.footprinting.library;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers with no shared state; every method can be called from any thread.
 */
@SuppressWarnings("unused")
public class Utils {

    /**
     * Get hex string back from byte array
     */
    public static String bytesToHex ( byte[] bytes )
    {
        StringBuilder sb = new StringBuilder();

        for ( int i = 0; i < bytes.length; i++ )
        {
            // Masking turns a negative byte into 0..255, so (byte)0xFF becomes "FF" rather than
            // "FFFFFFFF".
            int b = bytes[i] & 0xFF;

            // Pads values below 16 so every byte takes exactly two characters.
            if ( b < 0x10 )
                sb.append('0');

            sb.append( Integer.toHexString(b).toUpperCase() );
        }

        return sb.toString();
    }

    /**
     * Convert a string to a UTF-8 byte array
     */
    public static byte[] getUTF8Bytes ( String str )
    {
        // Any exception, including a null str, yields null, so callers must check for null.
        try {
            return str.getBytes("UTF-8");
        }
        catch ( Exception ex ) {
            return null;
        }
    }


    /**
     * Load a text file into a string
     */
    public static String loadFileAsString (String filename) throws IOException
    {
        final int BUFLEN=1024;
        BufferedInputStream is = new BufferedInputStream (new FileInputStream(filename), BUFLEN);
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFLEN);
            byte[] bytes = new byte[BUFLEN];
            boolean isUTF8=false;
            int totalRead = 0;

            // A continue still runs totalRead += read, so the BOM check never repeats after the
            // first chunk.
            for (int read;(read = is.read(bytes)) != -1; totalRead += read)
            {
                // The BOM is only recognized when the first read returns at least 3 bytes.
                if ( totalRead == 0 && read >= 3 ) {
                    //
                    // IF WE HAVE A UTF-8 BOM SIGNATURE THEN SKIP IT
                    //

                    if (bytes[0] == (byte)0xEF && bytes[1] == (byte)0xBB && bytes[2] == (byte)0xBF) {
                        baos.write(bytes, 3, read - 3);
                        isUTF8 = true;
                        continue;
                    }
                }

                baos.write(bytes, 0, read);
            }

            // Without a BOM the bytes are decoded with the platform default charset.
            return isUTF8 ? new String(baos.toByteArray(), "UTF-8") : new String(baos.toByteArray());

        }

        finally {
            // A failed close is swallowed so it cannot replace the returned string or an earlier
            // exception.
            try { is.close(); } catch ( Exception ex ) {}
        }
    }


    /**
     * Returns MAC address of the given interface name.
     * @param interfaceName eth0, wlan0 or NULL=use first interface
     * @return mac address or empty string
     */
    public static String getMACAddress(String interfaceName) {
        // The first interface that matches decides; one with no hardware address returns ""
        // instead of trying the next. No match or any exception also gives "".
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac==null) return "";
                StringBuilder buf = new StringBuilder();
                // %02X prints a byte as two unsigned hex digits, giving e.g. "00:1A:2B:3C:4D:5E"
                // for six bytes.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                // Drops the trailing colon; an empty address leaves "".
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ignored) { } // exceptions are ignored
        return "";
    }


    /**
     * Get IP address from first non-localhost interface
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return IP address IMPORTANT, for IPv6 addresses the % qualifier will be removed
     */
    public static String getIPAddress(boolean useIPv4) {
        // Returns the first non-loopback address of the requested family, in enumeration order, or
        // "" if none is found or anything throws.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();

                        // IPv6 text always contains ':' and IPv4 text never does.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // "fe80::1%wlan0" becomes "FE80::1".
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { } // exceptions are ignored
        return "";
    }

}
