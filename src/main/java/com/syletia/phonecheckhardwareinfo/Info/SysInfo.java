/*
 * Gathers device facts for the info pages from kernel files under /proc and /sys, Build fields,
 * system properties read by reflection and Android system services, and turns each into a string,
 * a number or a small holder object. Fixed tables fill in what the OS does not report: devices
 * keyed by Build.MODEL, SoCs found through platform and hardware strings, GPUs by model prefix,
 * and CPU cores by the implementer and part lines of /proc/cpuinfo. State is shared through a
 * cached SoC lookup, the last /proc/stat sample and fields written into SysInfoSingleTon and
 * CameraSingleTon, so getDeviceModel has to run before getDeviceType for the table's diagonal to
 * count. Per-slot SIM getters all go through one reflective dispatcher chosen by
 * LastNetState.dualSimMethod. Missing files and failed reflective calls come back as null, 0, -1
 * or "".
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the device's hardware and system details for the pages: from /proc, /sys, Build and the
 * Android services. A value the device does not expose is unknown: null, 0 or below 0, as each
 * caller expects.
 */
public class SysInfo
{
    /** The marker Android gives a Build field that it does not know. */
    public static String build_Unknown()
    {
        // Build fields hold this marker where the OS does not know them; getDeviceCodename turns
        // it into null for Build.DEVICE.
        return Build.UNKNOWN;
    }

    /** The first line of a file, or null where it is missing or unreadable. */
    public static String readFirstLineFromSystemFile_Str(String path)
    {
        // The try-with-resources block closes the reader on every path, and any exception, from a
        // missing file to a refused read, ends in null below.
        try (BufferedReader br = new BufferedReader(new FileReader(path)))
        {
            // An empty file also gives null here, because readLine returns null at the end of the
            // stream. The line keeps any surrounding spaces, so callers that parse it trim it
            // first.
            return br.readLine();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * A temperature in the unit that tempSetting chooses: 1 Fahrenheit, 3 Kelvin, any other
     * (the pages pass 2) Celsius.
     */
    private static String temperatureToStr(float celsius, int tempSetting)
    {
        // Callers pass the page's unit setting straight through, and an unexpected value falls to
        // Celsius rather than failing.
        switch (tempSetting)
        {
            case 1:
                // 10 °C gives 10 * 9 / 5 + 32 = 50.0 °F. Locale.US keeps the decimal point a dot
                // whatever the device language is, so reports read the same everywhere.
                return String.format(Locale.US, "%.1f \u00B0F", celsius * 9f / 5f + 32f);
            case 3:
                // Only the 273.15 offset is added; one decimal is kept, as in the other units.
                return String.format(Locale.US, "%.1f K", celsius + 273.15f);
            default:
                return String.format(Locale.US, "%.1f \u00B0C", celsius);
        }
    }

    /** The whole text of a file, or null where it is missing or unreadable. */
    private static String readSystemFile(String path)
    {
        // Reads line by line rather than in one block, so the result has uniform '\n' endings
        // whatever the file used.
        try (BufferedReader br = new BufferedReader(new FileReader(path)))
        {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null)
            {
                // Every line, the last one included, gets a '\n', so the split("\n") and (?m)^
                // patterns of the callers see each line alike.
                sb.append(line).append('\n');
            }
            // A file that exists but is empty yields "" here, not null.
            return sb.toString();
        }
        catch (Exception e)
        {
            // Missing or unreadable files give null, and each caller in this class checks for null
            // before parsing.
            return null;
        }
    }

    /** The number that a file's first line holds, or -1 where there is none. */
    private static long readLongFromSystemFile(String path)
    {
        // Decimal is the radix of the cpufreq, online and GPU clock files read through this
        // overload.
        return readLongFromSystemFile(path, 10);
    }

    /** The number in the given radix that a file's first line holds, or -1 where there is none. */
    private static long readLongFromSystemFile(String path, int radix)
    {
        // When nothing is read, -1 comes back without parsing, so callers can test "<= 0" or "< 0"
        // for unknown.
        String line = readFirstLineFromSystemFile_Str(path);
        try
        {
            // Trimming removes the spaces and line ends that some drivers add: "1401600" parses as
            // 1401600, and with radix 16 "ff" parses as 255.
            return line == null ? -1 : Long.parseLong(line.trim(), radix);
        }
        catch (NumberFormatException e)
        {
            // Text such as "N/A" or a blank line lands here and reads as -1, the same as a missing
            // file.
            return -1;
        }
    }

    /** A system property such as ro.board.platform, or null where it is not set. */
    private static String getSystemProperty(String key)
    {
        // android.os.SystemProperties is not public API, so it is reached by name, and its static
        // get(String) is invoked with a null receiver.
        try
        {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            // An unset property comes back from get as an empty string. That is mapped to null so
            // that callers test for one value only.
            return v == null || v.toString().length() == 0 ? null : v.toString();
        }
        catch (Exception e)
        {
            // Any reflective failure, such as an absent class or method or refused access, reads
            // as an unset property.
            return null;
        }
    }

    /** One device of the device table: the Build.MODEL values it reports and what it has. */
    private static class DeviceEntry
    {
        /**
         * Several Build.MODEL values can map to one entry; findDeviceEntry compares each of them
         * with Build.MODEL, ignoring case.
         */
        final String[] models;
        /**
         * The name is also a key: SHARED_MODEL_DEVICES and isHTCOneE8_M8 match on these exact
         * strings, so renaming an entry changes those tests.
         */
        final String name;
        /**
         * A code for decodeRAMType; 0 leaves the RAM type unknown.
         */
        final int ramType;
        /**
         * An index into LCD_TYPES through decodeLCDType, where 0 maps to null.
         */
        final int lcdType;
        /**
         * Width and height may be given in either order: screenResolutionWorkarounds sorts them
         * into short and long side, and getDeviceModel multiplies them into DB_LCD_Res.
         */
        final int lcdWidth;
        final int lcdHeight;
        /**
         * In inches. getDeviceModel copies it to DB_LCD_Diagonal, and getDeviceType uses it there
         * instead of measuring the screen.
         */
        final float lcdDiagonal;
        /**
         * Returned as the second value of getBatteryCapacity; 0 where the table does not know it.
         */
        final int batteryMAh;

        DeviceEntry(String[] models, String name, int ramType, int lcdType, int lcdWidth, int lcdHeight,
                float lcdDiagonal, int batteryMAh)
        {
            this.models = models;
            this.name = name;
            this.ramType = ramType;
            this.lcdType = lcdType;
            this.lcdWidth = lcdWidth;
            this.lcdHeight = lcdHeight;
            this.lcdDiagonal = lcdDiagonal;
            this.batteryMAh = batteryMAh;
        }
    }

    /** The device table. */
    private static final DeviceEntry[] DEVICES = {
        // ramType: 0 unknown, 1 LPDDR2, 2 LPDDR3, 3 LPDDR4 (decodeRAMType).
        // lcdType: 0 unknown, 1 IPS LCD, 2 TFT LCD, 3 Super AMOLED, 4 AMOLED, 5 P-OLED, 6 Super LCD
        // (decodeLCDType). Sizes in pixels, diagonal in inches, battery in mAh; 0 unknown.
        new DeviceEntry(new String[] {"ME302KL"}, "ASUS MeMO Pad FHD 10 LTE", 0, 1, 1920, 1200, 10.1f, 0),
        new DeviceEntry(new String[] {"G Watch R"}, "LG G Watch R", 0, 5, 320, 320, 1.3f, 410),
        new DeviceEntry(new String[] {"G Watch Urbane"}, "LG G Watch Urbane", 0, 5, 320, 320, 1.3f, 410),
        new DeviceEntry(new String[] {"Moto 360"}, "Motorola Moto 360", 0, 0, 320, 290, 1.56f, 320),
        new DeviceEntry(new String[] {"Nexus 7"}, "Nexus 7 (2013)", 0, 1, 1920, 1200, 7.02f, 3950),
        new DeviceEntry(new String[] {"LG-D850", "LG-D851", "LG-D852", "LG-D855", "VS985 4G", "LG-LS990"}, "LG G3",
                2, 1, 2560, 1440, 5.5f, 3000),
        new DeviceEntry(new String[] {"A0001"}, "OnePlus One", 2, 1, 1920, 1080, 5.5f, 3100),
        new DeviceEntry(new String[] {"SM-G900F", "SM-G900H", "SM-G900I", "SM-G900A", "SM-G900T", "SM-G900V",
                "SM-G900P", "SM-G900W8"}, "Samsung Galaxy S5", 2, 3, 1920, 1080, 5.1f, 2800),
        new DeviceEntry(new String[] {"SM-G920F", "SM-G920I", "SM-G920A", "SM-G920T", "SM-G920V", "SM-G920P",
                "SM-G920W8"}, "Samsung Galaxy S6", 3, 3, 2560, 1440, 5.1f, 2550),
        new DeviceEntry(new String[] {"SM-G925F", "SM-G925I", "SM-G925A", "SM-G925T", "SM-G925V", "SM-G925P",
                "SM-G925W8"}, "Samsung Galaxy S6 Edge", 3, 3, 2560, 1440, 5.1f, 2600),
        new DeviceEntry(new String[] {"HTC One_M8", "HTC6525LVW"}, "HTC One (M8)", 2, 6, 1920, 1080, 5.0f, 2600),
        new DeviceEntry(new String[] {"HTC One_E8"}, "HTC One (E8)", 2, 0, 1920, 1080, 5.0f, 2600),
    };

    /**
     * Entries whose Build.MODEL another device shares (the 2012 Nexus 7, the later Moto 360s) hold
     * only for the Build.DEVICE values that follow their name.
     */
    private static final String[][] SHARED_MODEL_DEVICES = {{"Nexus 7 (2013)", "flo", "deb"},
            {"Motorola Moto 360", "minnow"}};

    /** This device's entry in the device table (matched on Build.MODEL), or null. */
    private static DeviceEntry findDeviceEntry()
    {
        // A linear scan in table order, so the first entry that lists the model wins.
        for (DeviceEntry d : DEVICES)
        {
            for (String model : d.models)
            {
                // Case is ignored, so "a0001" and "A0001" match the same entry.
                if (model.equalsIgnoreCase(Build.MODEL))
                {
                    // Some Build.MODEL values are shared by different hardware, so a match on the
                    // model alone is checked against the device codes in the shared list.
                    for (String[] shared : SHARED_MODEL_DEVICES)
                    {
                        // The row's first element is the entry name, and the rest are the accepted
                        // Build.DEVICE values. A shared entry whose model matches is kept only if
                        // Build.DEVICE is one of those codes.
                        if (d.name.equals(shared[0]) && !Arrays.asList(shared).contains(Build.DEVICE))
                        {
                            // A rejected shared entry ends the search with null rather than trying
                            // later entries.
                            return null;
                        }
                    }
                    return d;
                }
            }
        }
        return null;
    }

    public static String build_Manufacturer()
    {
        return Build.MANUFACTURER;
    }

    public static String build_Hardware()
    {
        return Build.HARDWARE;
    }

    /**
     * The device's marketing name from the device table, or "" for a device it lacks. Also fills
     * SysInfoSingleTon's DB_ fields, which stay unknown (0) for such a device.
     */
    public static String getDeviceModel()
    {
        // This method is where the table values reach the singleton that getDeviceType and the
        // pages read.
        SysInfoSingleTon st = SysInfoSingleTon.getInstance();
        DeviceEntry d = findDeviceEntry();
        // Written before the null test, so a device without an entry gets 0 here, which makes
        // getDeviceType fall back to measuring the screen.
        st.DB_LCD_Diagonal = d == null ? 0f : d.lcdDiagonal;
        if (d == null)
        {
            return "";
        }
        st.DB_RAM_Type = d.ramType;
        st.DB_LCD_Type = d.lcdType;
        // The pixel count, not a pair: 2560 x 1440 stores 3,686,400.
        st.DB_LCD_Res = d.lcdWidth * d.lcdHeight;
        return d.name;
    }

    public static String getDeviceCodename()
    {
        // The unknown marker becomes null, so the page treats it like any other missing value.
        return Build.DEVICE.equals(Build.UNKNOWN) ? null : Build.DEVICE;
    }

    public static String getBuildPropPlatform()
    {
        // findSoC reads this same property as one of its three SoC hints.
        return getSystemProperty("ro.board.platform");
    }

    public static String getRILSerialNumber()
    {
        // Null where the firmware does not set it, which getSystemProperty also returns for an
        // empty value.
        return getSystemProperty("ril.serialnumber");
    }

    /** A value of /proc/meminfo in kB, e.g. for "MemTotal", or -1 where it is missing. */
    private static long readMemInfoKB(String key)
    {
        // Reads the whole file on each call. A missing file becomes an empty input, so the match
        // fails and -1 comes back.
        String meminfo = readSystemFile("/proc/meminfo");
        // (?m) makes ^ match at the start of each line, so the key must begin a line: "MemTotal:
        // 2867432 kB" gives 2867432.
        Matcher m = Pattern.compile("(?m)^" + key + ":\\s*(\\d+)").matcher(meminfo == null ? "" : meminfo);
        // Only the first matching line counts.
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Activity a)
    {
        // A fresh MemoryInfo is filled by the ActivityManager on each call, so the values are
        // those at call time.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        return mi;
    }

    public static long getTotalMemoryMB(Activity a)
    {
        // MemoryInfo.totalMem exists only from API 16. Below that it is treated as 0, so
        // /proc/meminfo is read instead.
        long total = Build.VERSION.SDK_INT >= 16 ? getMemoryInfo(a).totalMem : 0;
        // Bytes are divided by 1,048,576 and kB by 1024 to get MB: 2,936,012,800 bytes give 2800.
        // A missing meminfo line gives -1 / 1024, which is 0 in integer division, and max keeps it
        // at 0.
        return total > 0 ? total / 1048576 : Math.max(readMemInfoKB("MemTotal") / 1024, 0);
    }

    public static long getAvailMemoryMB(Activity a)
    {
        // availMem is used on every API level. Only a non-positive value sends the method to the
        // MemAvailable line, which gives 0 where that line is missing.
        long avail = getMemoryInfo(a).availMem;
        return avail > 0 ? avail / 1048576 : Math.max(readMemInfoKB("MemAvailable") / 1024, 0);
    }

    /**
     * The installed RAM that the OS total comes from: the smallest module size (256 MB or 384 MB
     * times a power of two) not below it, as the kernel keeps some of the RAM for itself. 0 unknown.
     */
    public static int getInstalledRAM_MB(long totalMB)
    {
        // A total of 0 or below, which means unknown, gives 0 rather than the smallest module.
        if (totalMB <= 0)
        {
            return 0;
        }
        // The candidates run 256, 384, 512, 768, 1024, 1536, 2048, 3072 and so on: each
        // power-of-two size, then 1.5 times it, before the next doubling.
        for (long size = 256; ; size *= 2)
        {
            if (size >= totalMB)
            {
                // A total of 1850 MB passes 1536 and stops at 2048.
                return (int) size;
            }
            if (size * 3 / 2 >= totalMB)
            {
                // A total of 2800 MB fails at 2048 and stops at 1.5 x 2048 = 3072; an exact 1536
                // returns 1536.
                return (int) (size * 3 / 2);
            }
        }
    }

    /** The name of a ramType code of the device table (1 LPDDR2, 2 LPDDR3, 3 LPDDR4), or null. */
    public static String decodeRAMType(int type)
    {
        switch (type)
        {
            case 1:
                return "LPDDR2";
            case 2:
                return "LPDDR3";
            case 3:
                return "LPDDR4";
            default:
                // Code 0 and any code outside 1 to 3 give null, which marks the type as unknown.
                return null;
        }
    }

    /**
     * 8 TV, 6 square or 7 round watch, else by screen diagonal: 1 phone (below 5.5 inches),
     * 3 phablet (below 7), 2 phone/tablet (a larger screen with telephony), 4 tablet.
     */
    public static int getDeviceType(Activity a)
    {
        // TV is tested before watch, so a device that reports both counts as a TV.
        if (isRunningOnTvDevice(a))
        {
            return 8;
        }
        if (isRunningOnWatchDevice(a))
        {
            // Configuration.isScreenRound exists from API 23.
            if (Build.VERSION.SDK_INT >= 23)
            {
                SysInfoSingleTon st = SysInfoSingleTon.getInstance();
                // The shape is also stored in the singleton for other readers.
                st.isRoundWatch = a.getResources().getConfiguration().isScreenRound();
                return st.isRoundWatch ? 7 : 6;
            }
            // Watches on older API levels get 5, a watch of unknown shape.
            return 5;
        }
        // This is nonzero only after getDeviceModel has found a table entry for this device.
        float diag = SysInfoSingleTon.getInstance().DB_LCD_Diagonal;
        if (diag <= 0)
        {
            // Without a table diagonal the screen is measured: pixels divided by density give
            // inches per side.
            DisplayMetrics dm = a.getResources().getDisplayMetrics();
            // A 1080 x 1920 screen at 401 dpi gives 2.69 and 4.79 inches, a diagonal of about
            // 5.49, so it counts as a phone below.
            diag = (float) Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        }
        // The thresholds are strict: a screen of exactly 5.5 inches is a phablet, and one of
        // exactly 7 inches goes on to the telephony test.
        if (diag < 5.5f)
        {
            return 1;
        }
        if (diag < 7f)
        {
            return 3;
        }
        // Telephony tells a large screen that can make calls (2) from a plain tablet (4).
        return a.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 2 : 4;
    }

    /** Mount points of FAT and exFAT volumes (SD cards) under /storage or /mnt, from /proc/mounts. */
    public static ArrayList<String> getSDCardMountPoints()
    {
        // An empty list, not null, comes back where /proc/mounts cannot be read.
        ArrayList<String> points = new ArrayList<String>();
        String mounts = readSystemFile("/proc/mounts");
        for (String line : mounts == null ? new String[0] : mounts.split("\n"))
        {
            // The fields of a /proc/mounts line are device, mount point, file system type and
            // options; f.length > 2 skips short or blank lines.
            String[] f = line.split(" ");
            // A line "/dev/block/x /storage/sdcard1 vfat rw 0 0" adds /storage/sdcard1. Other file
            // systems, places outside /storage and /mnt, and the /mnt/secure and /mnt/asec trees
            // are left out.
            if (f.length > 2 && (f[2].equals("vfat") || f[2].equals("exfat"))
                    && (f[1].startsWith("/storage/") || f[1].startsWith("/mnt/"))
                    && !f[1].startsWith("/mnt/secure") && !f[1].startsWith("/mnt/asec"))
            {
                points.add(f[1]);
            }
        }
        return points;
    }

    /** The names of releases 5 and later, from 5 on. */
    private static final String[] RELEASE_NAMES = {"Lollipop", "Marshmallow", "Nougat", "Oreo", "Pie",
            "Quince Tart", "Red Velvet Cake", "Snow Cone", "Tiramisu", "Upside Down Cake", "Vanilla Ice Cream",
            "Baklava"};

    /** The dessert name of a release such as "4.4.2" or "9", or null. */
    public static String decodeAndroidRelease_New(String release)
    {
        // lookingAt anchors at the start only, so "4.4.2" matches "4.4" and the rest is ignored. A
        // null release becomes "" and fails the match.
        Matcher m = Pattern.compile("(\\d+)(?:\\.(\\d+))?").matcher(release == null ? "" : release);
        if (!m.lookingAt())
        {
            // A release that does not begin with a digit gives null.
            return null;
        }
        int major = Integer.parseInt(m.group(1));
        // A bare major version such as "9" counts as minor 0.
        int minor = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        switch (major)
        {
            case 1:
                // Only 1.5 and 1.6 have names; 1.0 and 1.1 give null.
                return minor == 5 ? "Cupcake" : minor == 6 ? "Donut" : null;
            case 2:
                // 2.0 and 2.1 are Eclair, 2.2 is Froyo, and 2.3 or any higher minor is
                // Gingerbread.
                return minor <= 1 ? "Eclair" : minor == 2 ? "Froyo" : "Gingerbread";
            case 3:
                return "Honeycomb";
            case 4:
                // 4.0 is Ice Cream Sandwich, 4.1 to 4.3 are Jelly Bean, and 4.4 or higher is
                // KitKat.
                return minor == 0 ? "Ice Cream Sandwich" : minor <= 3 ? "Jelly Bean" : "KitKat";
            default:
                // Major 5 maps to index 0: "9" gives index 4, "Pie", and 16 gives index 11, the
                // last name. Majors of 17 and above, and 0, fall outside the array and give null.
                return major >= 5 && major - 5 < RELEASE_NAMES.length ? RELEASE_NAMES[major - 5] : null;
        }
    }

    public static boolean isAndroidEmulator()
    {
        // Any one of the five tests is enough. They look at the fingerprint prefix, two hardware
        // names and two model substrings.
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /** A su binary in the usual places, a test-keys build, or a superuser app installed. */
    public static boolean checkRootedDevice(Activity a)
    {
        // A build whose tags include test-keys counts as rooted without further checks.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
        {
            return true;
        }
        // Only existence is tested, not whether the file can run.
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/", "/data/local/xbin/",
                "/data/local/bin/"})
        {
            // Paths are built as dir + "su", so each directory entry keeps its trailing '/'.
            if (new File(dir + "su").exists())
            {
                return true;
            }
        }
        // Packages are looked up through getPackageVersion, and the first installed one ends the
        // search.
        for (String pkg : new String[] {"eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser",
                "com.topjohnwu.magisk"})
        {
            if (getPackageVersion(a, pkg) != null)
            {
                return true;
            }
        }
        // False means that none of the three kinds of sign was found.
        return false;
    }

    /** The version in /proc/version ("Linux version 4.4.21-g..."), or os.version where it is missing. */
    public static String getKernelVersion_New()
    {
        // Only the first line of /proc/version is read; null becomes "", so the pattern simply
        // fails.
        String line = readFirstLineFromSystemFile_Str("/proc/version");
        Matcher m = Pattern.compile("^Linux version (\\S+)").matcher(line == null ? "" : line);
        // \S+ stops at the first space, so "Linux version 4.4.21-g0 (..." gives "4.4.21-g0".
        // Without a match, the JVM's os.version property is returned.
        return m.find() ? m.group(1) : System.getProperty("os.version");
    }

    /** An installed package's versionName, or null where it is not installed. */
    private static String getPackageVersion(Context c, String pkg)
    {
        try
        {
            // Flag 0 asks for no extra package details, since only versionName is used.
            return c.getPackageManager().getPackageInfo(pkg, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Only NameNotFoundException is caught; it is what the package manager throws for an
            // absent package.
            return null;
        }
    }

    public static String getGooglePlayServicesVersion(Activity a)
    {
        return getPackageVersion(a, "com.google.android.gms");
    }

    public static String getAndroidWearVersion(Activity a)
    {
        return getPackageVersion(a, "com.google.android.wearable.app");
    }

    public static Locale getAndroidLocale(Activity a)
    {
        Configuration conf = a.getResources().getConfiguration();
        // From API 24 the configuration holds a locale list, and its first entry is the preferred
        // locale; earlier levels have only the single locale field.
        return Build.VERSION.SDK_INT >= 24 ? conf.getLocales().get(0) : conf.locale;
    }

    /**
     * A temperature file's reading, in m°C, 0.1 °C or °C (told apart by size), in the unit that
     * tempSetting chooses; null where the file is missing or holds no number.
     */
    private static String sysTempToStr(String path, int tempSetting)
    {
        // A missing file gives null before any parsing.
        String line = readFirstLineFromSystemFile_Str(path);
        if (line == null)
        {
            return null;
        }
        try
        {
            // Parsed as a float, so a decimal reading is accepted as well as an integer one.
            float t = Float.parseFloat(line.trim());
            // The size of the number decides its unit: 45000 is taken as m°C and gives 45.0, 452
            // as tenths and gives 45.2, and 45 stays 45.0. abs keeps -5000 at -5.0.
            float celsius = Math.abs(t) >= 1000 ? t / 1000 : Math.abs(t) >= 200 ? t / 10 : t;
            return temperatureToStr(celsius, tempSetting);
        }
        catch (NumberFormatException e)
        {
            // A non-numeric first line is unknown, the same as a missing file.
            return null;
        }
    }

    public static String getTZTemp_Str(int zone, int tempSetting)
    {
        // The zone number is appended to the path, and a zone number with no directory gives null.
        return sysTempToStr("/sys/class/thermal/thermal_zone" + zone + "/temp", tempSetting);
    }

    public static String getTZName_Str_New(int zone)
    {
        // The zone's type file holds the driver's name for that sensor; null where the zone does
        // not exist.
        return readFirstLineFromSystemFile_Str("/sys/class/thermal/thermal_zone" + zone + "/type");
    }

    public static String getHWMonTemp_Str(int idx, int tempSetting)
    {
        // Drivers place temp1_input either in the hwmon directory itself or under its device link,
        // so both places are tried in that order.
        String t = sysTempToStr("/sys/class/hwmon/hwmon" + idx + "/temp1_input", tempSetting);
        return t != null ? t : sysTempToStr("/sys/class/hwmon/hwmon" + idx + "/device/temp1_input", tempSetting);
    }

    public static String getHWMonName_Str_New(int idx)
    {
        String name = readFirstLineFromSystemFile_Str("/sys/class/hwmon/hwmon" + idx + "/name");
        // The same two places as for the temperature, in the same order.
        return name != null ? name : readFirstLineFromSystemFile_Str("/sys/class/hwmon/hwmon" + idx + "/device/name");
    }

    /** The first core temperature (temp1_input to temp4_input) of the coretemp driver at hwmon0. */
    public static String getMedfieldCoreTemp_Str_New(int tempSetting)
    {
        // Tries temp1 to temp4 in order under hwmon0's device directory and returns the first
        // readable one.
        for (int i = 1; i <= 4; i++)
        {
            String t = sysTempToStr("/sys/class/hwmon/hwmon0/device/temp" + i + "_input", tempSetting);
            if (t != null)
            {
                return t;
            }
        }
        return null;
    }

    /** The sticky battery intent's temperature (0.1 °C), or null where there is none. */
    public static String getBatteryTemp_Str_New(Activity a, int tempSetting)
    {
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, so there is nothing to unregister.
        Intent i = a.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Integer.MIN_VALUE marks a missing intent or extra, so that a real reading of 0 °C stays
        // distinct.
        int t = i == null ? Integer.MIN_VALUE : i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
        // The extra is in tenths of a degree: 315 becomes 31.5 °C.
        return t == Integer.MIN_VALUE ? null : temperatureToStr(t / 10f, tempSetting);
    }

    public static String getDirectoryPath(File f)
    {
        // Null in gives null out; otherwise the absolute path is returned.
        return f == null ? null : f.getAbsolutePath();
    }

    /**
     * An event's values with the unit of its sensor type; pressure in the unit that pressSetting
     * chooses (2 mmHg, 3 inHg, any other hPa), temperature in that of tempSetting.
     */
    public static String sensorEventToStr_New(SensorEvent e, int tempSetting, int pressSetting)
    {
        // A partial event, such as one with no values, gives null before any index is read.
        if (e == null || e.sensor == null || e.values == null || e.values.length == 0)
        {
            return null;
        }
        float[] v = e.values;
        // The three-axis text is built only for events with at least three values; without it, the
        // axis cases below return null.
        String xyz = v.length < 3 ? null : String.format(Locale.US, "%.2f, %.2f, %.2f", v[0], v[1], v[2]);
        switch (e.sensor.getType())
        {
            // Motion sensors are given in m/s², with x, y and z in event order.
            case Sensor.TYPE_ACCELEROMETER:
            case Sensor.TYPE_GRAVITY:
            case Sensor.TYPE_LINEAR_ACCELERATION:
                return xyz == null ? null : xyz + " m/s\u00B2";
            // Angular speed in rad/s, whether calibrated or not.
            case Sensor.TYPE_GYROSCOPE:
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                return xyz == null ? null : xyz + " rad/s";
            // Field strength in µT, whether calibrated or not.
            case Sensor.TYPE_MAGNETIC_FIELD:
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                return xyz == null ? null : xyz + " \u00B5T";
            // The orientation sensor gives angles in degrees.
            case Sensor.TYPE_ORIENTATION:
                return xyz == null ? null : xyz + " \u00B0";
            case Sensor.TYPE_LIGHT:
                // Single-value sensors use v[0] only, and any further values are ignored.
                return String.format(Locale.US, "%.1f lx", v[0]);
            case Sensor.TYPE_PROXIMITY:
                return String.format(Locale.US, "%.1f cm", v[0]);
            case Sensor.TYPE_RELATIVE_HUMIDITY:
                // "%%" prints one percent sign.
                return String.format(Locale.US, "%.1f %%", v[0]);
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
            case Sensor.TYPE_TEMPERATURE:
                // Both temperature sensor types report °C, so they go through the same unit choice
                // as the other temperatures.
                return temperatureToStr(v[0], tempSetting);
            case Sensor.TYPE_PRESSURE:
                switch (pressSetting)
                {
                    case 2:
                        // 1013.25 hPa gives 760.0 mmHg.
                        return String.format(Locale.US, "%.1f mmHg", v[0] * 0.750062f);
                    case 3:
                        // 1013.25 hPa gives 29.92 inHg.
                        return String.format(Locale.US, "%.2f inHg", v[0] * 0.0295300f);
                    default:
                        return String.format(Locale.US, "%.2f hPa", v[0]);
                }
            case Sensor.TYPE_STEP_COUNTER:
                // Printed without decimals, since the count is a whole number.
                return String.format(Locale.US, "%.0f", v[0]);
            case Sensor.TYPE_HEART_RATE:
                return String.format(Locale.US, "%.0f bpm", v[0]);
            default:
                // Any other sensor type lists every value to two decimals, comma-separated: {1.5,
                // 2} gives "1.50, 2.00".
                StringBuilder sb = new StringBuilder();
                for (float f : v)
                {
                    sb.append(sb.length() > 0 ? ", " : "").append(String.format(Locale.US, "%.2f", f));
                }
                return sb.toString();
        }
    }

    public static boolean isHTCOneE8_M8()
    {
        // Relies on the exact names of the two table entries.
        DeviceEntry d = findDeviceEntry();
        return d != null && (d.name.equals("HTC One (E8)") || d.name.equals("HTC One (M8)"));
    }

    private static int uiModeType(Context c)
    {
        // The mask keeps the device-type bits and drops the night-mode bits that share uiMode.
        return c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    public static boolean isRunningOnWatchDevice(Context c)
    {
        // Either the current configuration or the declared system feature is enough.
        return uiModeType(c) == Configuration.UI_MODE_TYPE_WATCH
                || c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    public static boolean isRunningOnTvDevice(Context c)
    {
        // Either the UI mode or the leanback feature is enough.
        return uiModeType(c) == Configuration.UI_MODE_TYPE_TELEVISION
                || c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static void openWebBrowser(Context c, String url)
    {
        try
        {
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an activity.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException e)
        {
            // no browser installed: nothing to open it with
        }
    }

    /**
     * Filled by get2ndScreenInfo; the size fields stay 0 where the display reports no usable
     * density.
     */
    public static class ScreenInfo
    {
        public int resX;
        public int resY;
        /**
         * sizeX and sizeY are in millimetres.
         */
        public int sizeX;
        public int sizeY;
        /**
         * In inches; dpi is measured along this diagonal.
         */
        public float diagSize;
        public int dpi;
    }

    public static class BatteryInfo
    {
        /**
         * A BatteryManager status code, BATTERY_STATUS_UNKNOWN where the intent lacks it.
         */
        public int status;
        public int health;
        /**
         * The EXTRA_PLUGGED value; 0 where the intent lacks it.
         */
        public int powerSource;
        /**
         * Percent text such as "90 %", or "" where unknown.
         */
        public String level;
        public String temp;
        public String volt;
        public String tech;
        /**
         * mAh as text, or null where unsupported.
         */
        public String chargeCnt_Str;
        /**
         * The absolute current in mA as text; the sign is kept in chargeRate_uA.
         */
        public String chargeRate_Str;
        /**
         * Signed microamperes as the platform gives them; 0 where unsupported.
         */
        public long chargeRate_uA;
        /**
         * mWh as text, or null where unsupported.
         */
        public String energyCnt_Str;
    }

    /** One SoC of the SoC table; id is this app's own number for it (see InfoPage_CPU's feature switch). */
    private static class SoCEntry
    {
        /**
         * This number is what getSoCModel_Cached returns.
         */
        final int id;
        /** Lower case; found in ro.board.platform, Build.HARDWARE or the Hardware line of /proc/cpuinfo. */
        final String key;
        final String name;
        /**
         * Returned by getSoCCodename_Str_New.
         */
        final String codename;
        /**
         * Process size in nanometres; getSoCProcess gives 0 when there is no entry.
         */
        final int processNm;
        /**
         * The fallback GPU model for getGPUModel_New when the driver names none. It can carry an
         * "MPn" suffix, which getMaliGPUCoreCount reads.
         */
        final String gpu;

        SoCEntry(int id, String key, String name, String codename, int processNm, String gpu)
        {
            this.id = id;
            this.key = key;
            this.name = name;
            this.codename = codename;
            this.processNm = processNm;
            this.gpu = gpu;
        }
    }

    /**
     * Order matters: findSoC takes the first entry whose key is a substring of the combined hint
     * text.
     */
    private static final SoCEntry[] SOCS = {
        new SoCEntry(1124, "tegra124", "NVIDIA Tegra K1", "T124", 28, "NVIDIA Kepler GK20A"),
        new SoCEntry(1132, "tegra132", "NVIDIA Tegra K1 (Denver)", "T132", 28, "NVIDIA Kepler GK20A"),
        new SoCEntry(1210, "tegra210", "NVIDIA Tegra X1", "T210", 20, "NVIDIA Maxwell GM20B"),
        new SoCEntry(2011, "exynos7420", "Samsung Exynos 7 Octa 7420", "Exynos 7420", 14, "Mali-T760 MP8"),
        new SoCEntry(4011, "mt6752", "MediaTek MT6752", "MT6752", 28, "Mali-T760 MP2"),
        new SoCEntry(4013, "mt6795", "MediaTek Helio X10", "MT6795", 28, "PowerVR G6200"),
        new SoCEntry(6020, "hi3650", "HiSilicon Kirin 950", "Hi3650", 16, "Mali-T880 MP4"),
        new SoCEntry(6023, "hi3660", "HiSilicon Kirin 960", "Hi3660", 16, "Mali-G71 MP8"),
        new SoCEntry(9070, "msm8974", "Qualcomm Snapdragon 800/801", "MSM8974", 28, "Adreno 330"),
        new SoCEntry(9081, "msm8916", "Qualcomm Snapdragon 410", "MSM8916", 28, "Adreno 306"),
        new SoCEntry(9082, "msm8939", "Qualcomm Snapdragon 615", "MSM8939", 28, "Adreno 405"),
        new SoCEntry(9083, "msm8994", "Qualcomm Snapdragon 810", "MSM8994", 20, "Adreno 430"),
        new SoCEntry(9084, "msm8992", "Qualcomm Snapdragon 808", "MSM8992", 20, "Adreno 418"),
        new SoCEntry(9095, "msm8996", "Qualcomm Snapdragon 820", "MSM8996", 14, "Adreno 530"),
        new SoCEntry(9096, "msm8976", "Qualcomm Snapdragon 652", "MSM8976", 28, "Adreno 510"),
        new SoCEntry(9097, "msm8952", "Qualcomm Snapdragon 617", "MSM8952", 28, "Adreno 405"),
        new SoCEntry(9098, "msm8937", "Qualcomm Snapdragon 430", "MSM8937", 28, "Adreno 505"),
        new SoCEntry(9099, "msm8953", "Qualcomm Snapdragon 625", "MSM8953", 14, "Adreno 506"),
        new SoCEntry(9100, "msm8998", "Qualcomm Snapdragon 835", "MSM8998", 10, "Adreno 540"),
        new SoCEntry(9101, "sdm660", "Qualcomm Snapdragon 660", "SDM660", 14, "Adreno 512"),
    };

    /** One GPU of the GPU table: the start of its model name, its architecture and its unit counts (0 unknown). */
    private static class GPUEntry
    {
        /**
         * A prefix: findGPUEntry matches with startsWith, so a model name with a suffix after it
         * still matches.
         */
        final String model;
        final String arch;
        /**
         * The ALU count, read by getAdrenoALUCount; 0 where unknown.
         */
        final int alus;
        /**
         * cudaCores, tmus and rops are read by getTegraCUDACoreCount, getTegraTMUCount and
         * getTegraROPCount; 0 means unknown.
         */
        final int cudaCores;
        final int tmus;
        final int rops;

        GPUEntry(String model, String arch, int alus, int cudaCores, int tmus, int rops)
        {
            this.model = model;
            this.arch = arch;
            this.alus = alus;
            this.cudaCores = cudaCores;
            this.tmus = tmus;
            this.rops = rops;
        }
    }

    /**
     * The first prefix match in table order wins, so a short prefix placed before a longer one
     * would take its matches.
     */
    private static final GPUEntry[] GPUS = {
        new GPUEntry("Adreno 306", "Adreno 3xx", 24, 0, 0, 0),
        new GPUEntry("Adreno 330", "Adreno 3xx", 128, 0, 0, 0),
        new GPUEntry("Adreno 405", "Adreno 4xx", 48, 0, 0, 0),
        new GPUEntry("Adreno 418", "Adreno 4xx", 128, 0, 0, 0),
        new GPUEntry("Adreno 430", "Adreno 4xx", 192, 0, 0, 0),
        new GPUEntry("Adreno 530", "Adreno 5xx", 256, 0, 0, 0),
        new GPUEntry("Adreno 540", "Adreno 5xx", 256, 0, 0, 0),
        new GPUEntry("Mali-T760", "Midgard", 0, 0, 0, 0),
        new GPUEntry("Mali-T880", "Midgard", 0, 0, 0, 0),
        new GPUEntry("Mali-G71", "Bifrost", 0, 0, 0, 0),
        new GPUEntry("PowerVR G6200", "Rogue", 0, 0, 0, 0),
        new GPUEntry("NVIDIA Kepler GK20A", "Kepler", 0, 192, 8, 4),
        new GPUEntry("NVIDIA Maxwell GM20B", "Maxwell", 0, 256, 16, 16),
    };

    /** ARM core names by the "CPU implementer" and "CPU part" lines of /proc/cpuinfo. */
    private static final String[][] ARM_CORES = {
        {"0x41", "0xc05", "ARM Cortex-A5"}, {"0x41", "0xc07", "ARM Cortex-A7"}, {"0x41", "0xc08", "ARM Cortex-A8"},
        {"0x41", "0xc09", "ARM Cortex-A9"}, {"0x41", "0xc0d", "ARM Cortex-A12"}, {"0x41", "0xc0e", "ARM Cortex-A17"},
        {"0x41", "0xc0f", "ARM Cortex-A15"}, {"0x41", "0xd03", "ARM Cortex-A53"}, {"0x41", "0xd04", "ARM Cortex-A35"},
        {"0x41", "0xd05", "ARM Cortex-A55"}, {"0x41", "0xd07", "ARM Cortex-A57"}, {"0x41", "0xd08", "ARM Cortex-A72"},
        {"0x41", "0xd09", "ARM Cortex-A73"}, {"0x41", "0xd0a", "ARM Cortex-A75"}, {"0x41", "0xd0b", "ARM Cortex-A76"},
        {"0x41", "0xd0c", "ARM Neoverse-N1"}, {"0x41", "0xd0d", "ARM Cortex-A77"}, {"0x41", "0xd40", "ARM Neoverse-V1"},
        {"0x41", "0xd41", "ARM Cortex-A78"}, {"0x41", "0xd44", "ARM Cortex-X1"}, {"0x41", "0xd46", "ARM Cortex-A510"},
        {"0x41", "0xd47", "ARM Cortex-A710"}, {"0x41", "0xd48", "ARM Cortex-X2"}, {"0x41", "0xd49", "ARM Neoverse-N2"},
        {"0x41", "0xd4f", "ARM Neoverse-V2"}, {"0x51", "0x04d", "Qualcomm Krait"}, {"0x51", "0x06f", "Qualcomm Krait"},
        {"0x51", "0x205", "Qualcomm Kryo"}, {"0x51", "0x211", "Qualcomm Kryo"}, {"0x51", "0x800", "Qualcomm Kryo Gold"},
        {"0x51", "0x801", "Qualcomm Kryo Silver"}, {"0x4e", "0x000", "NVIDIA Denver"},
    };

    /** Round watches that the Display page names, with their panels' real pixel density. */
    private static final String[] WATCH_MODELS = {"G WATCH R", "G WATCH URBANE", "MOTO 360"};
    /**
     * Parallel to WATCH_MODELS by index, so both arrays must keep the same length and order.
     */
    private static final int[] WATCH_DPI = {245, 245, 205};

    /**
     * Index 0 is null, so code 0 reads as unknown; the codes match the device table's lcdType.
     */
    private static final String[] LCD_TYPES = {null, "IPS LCD", "TFT LCD", "Super AMOLED", "AMOLED", "P-OLED", "Super LCD"};

    /**
     * A core number and a sub-path follow, e.g. CPU_DIR + 3 + "/online".
     */
    private static final String CPU_DIR = "/sys/devices/system/cpu/cpu";

    /**
     * Holds the lookup result, which may be null when nothing matched.
     */
    private static SoCEntry socEntry;
    /**
     * Kept apart from socEntry so that a lookup which found nothing is not repeated on every call.
     */
    private static boolean socLookedUp;
    /** The last /proc/stat sample: busy and total jiffies. */
    private static long[] lastCPUStat;

    /**
     * /proc/cpuinfo as one map per block of "key : value" lines; the first map holds the first
     * value of every key in the file.
     */
    private static List<Map<String, String>> readCPUInfo()
    {
        // Index 0 is reserved for the merged map, and the blocks follow in file order.
        List<Map<String, String>> blocks = new ArrayList<>();
        Map<String, String> all = new HashMap<>();
        blocks.add(all);
        // Null means no block is open; the next "key : value" line starts one.
        Map<String, String> block = null;
        String text = readSystemFile("/proc/cpuinfo");
        // A missing file gives no lines, so only the empty merged map comes back.
        for (String line : text == null ? new String[0] : text.split("\n"))
        {
            // A line without a colon, such as a blank line, closes the current block.
            int i = line.indexOf(':');
            if (i < 0)
            {
                block = null;
                continue;
            }
            if (block == null)
            {
                block = new HashMap<>();
                blocks.add(block);
            }
            // The key is what precedes the first colon, so a value may itself hold colons.
            String key = line.substring(0, i).trim();
            String value = line.substring(i + 1).trim();
            block.put(key, value);
            // Only the first value of each key goes into the merged map, so with one "processor"
            // line per core, map 0 holds the first core's number.
            if (!all.containsKey(key))
            {
                all.put(key, value);
            }
        }
        // A file with blocks for cores 0 to 3 and a trailing block for Hardware gives five block
        // maps after map 0.
        return blocks;
    }

    /** A number of /proc/cpuinfo, decimal or 0x hex, or -1 where there is none. */
    private static int cpuInfoInt(Map<String, String> cpu, String key)
    {
        try
        {
            // Integer.decode accepts decimal and "0x" hex, so "0x41" gives 65 and "7" gives 7. A
            // missing key passes null, which fails like any non-number.
            return Integer.decode(cpu.get(key));
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /** The core's name from the ARM table, or the x86 "model name"; null if neither is known. */
    private static String coreName(Map<String, String> cpu)
    {
        for (String[] c : ARM_CORES)
        {
            // A missing key is null, and equalsIgnoreCase(null) is false, so no row matches a
            // block that lacks either line.
            if (c[0].equalsIgnoreCase(cpu.get("CPU implementer")) && c[1].equalsIgnoreCase(cpu.get("CPU part")))
            {
                return c[2];
            }
        }
        // Used when no row matched; null where the block has no "model name" line either.
        return cpu.get("model name");
    }

    /** This device's SoC in the SoC table, looked up once; null if it is not there. */
    private static SoCEntry findSoC()
    {
        // The first call does the work, and later calls return the cached result, found or not.
        if (!socLookedUp)
        {
            // Joins three hints, ro.board.platform, Build.HARDWARE and the Hardware line,
            // lowercased with Locale.ENGLISH so the device language cannot change the letters. An
            // unset property is concatenated as the text "null", which matches no key.
            String ids = (getSystemProperty("ro.board.platform") + " " + Build.HARDWARE + " "
                    + readCPUInfo().get(0).get("Hardware")).toLowerCase(Locale.ENGLISH);
            for (SoCEntry s : SOCS)
            {
                // A substring test, so a hardware name with extra text around the key still
                // matches.
                if (ids.contains(s.key))
                {
                    socEntry = s;
                    break;
                }
            }
            // Set even when nothing matched.
            socLookedUp = true;
        }
        return socEntry;
    }

    /** The aggregate "cpu" line of /proc/stat as busy and total jiffies, or null. */
    private static long[] readCPUStat()
    {
        // Only the first line, the total over all cores, is used.
        String line = readFirstLineFromSystemFile_Str("/proc/stat");
        // The trailing space tells the aggregate "cpu " line apart from per-core lines such as
        // "cpu0".
        if (line == null || !line.startsWith("cpu "))
        {
            return null;
        }
        // Columns are split on runs of spaces; f[0] is the label "cpu".
        String[] f = line.trim().split("\\s+");
        long total = 0;
        long idle = 0;
        // user nice system idle iowait irq softirq steal; guest time is already in user
        for (int i = 1; i < f.length && i <= 8; i++)
        {
            // Columns 1 to 8 are summed, and any later columns are skipped.
            long v = Long.parseLong(f[i]);
            total += v;
            // Columns 4 and 5, idle and iowait, count as not busy.
            if (i == 4 || i == 5)
            {
                idle += v;
            }
        }
        // "cpu 100 0 50 800 50 0 0 0" gives a total of 1000 and idle of 850, so {150, 1000}.
        return new long[] {total - idle, total};
    }

    public static long getCurrentCPUCoreClock(int core, boolean refresh)
    {
        // Only an online file holding 0 marks the core offline; a missing file reads as -1, and
        // the core counts as online.
        if (readLongFromSystemFile(CPU_DIR + core + "/online") == 0)
        {
            return -1;
        }
        // scaling_cur_freq is in kHz, so 1401600 becomes 1401 MHz; an unreadable file gives 0.
        long khz = readLongFromSystemFile(CPU_DIR + core + "/cpufreq/scaling_cur_freq");
        return khz > 0 ? khz / 1000 : 0;
    }

    public static long getMinCPUCoreClock(int core)
    {
        // cpuinfo_min_freq in kHz, converted to MHz; 0 where missing.
        long khz = readLongFromSystemFile(CPU_DIR + core + "/cpufreq/cpuinfo_min_freq");
        return khz > 0 ? khz / 1000 : 0;
    }

    public static long getMaxCPUCoreClock(int core)
    {
        // This top clock is what getCPUCoreArchitecture_Str_New puts beside each core.
        long khz = readLongFromSystemFile(CPU_DIR + core + "/cpufreq/cpuinfo_max_freq");
        return khz > 0 ? khz / 1000 : 0;
    }

    /** The size of cache id (e.g. "L1D") in a list of getCPUCaches_New, e.g. "32K"; null if absent. */
    public static String extractCacheFromStr_New(String caches, String id)
    {
        // The id is searched with a leading '/' and a trailing ':', so "/L1:" cannot match inside
        // "/L1D:".
        int i = caches == null ? -1 : caches.indexOf("/" + id + ":");
        if (i < 0)
        {
            return null;
        }
        // Skips the '/', the id and the ':': for "L1I:32K/L1D:32K/L2:1M" and "L1D", i is 7 and
        // start is 12.
        int start = i + id.length() + 2;
        int end = caches.indexOf('/', start);
        // The size runs to the next '/' or to the end: "32K" here, and "1M" for "L2".
        return end < 0 ? caches.substring(start) : caches.substring(start, end);
    }

    /** CPU usage in percent between the last /proc/stat sample and now, e.g. "23 %"; null if unknown. */
    public static String getCPULoad_Str_New()
    {
        // Reads the counters now; the earlier sample is in lastCPUStat.
        long[] cur = readCPUStat();
        // With no earlier sample, or with counters that did not move forward, a fresh pair of
        // samples is taken.
        if (lastCPUStat == null || cur == null || cur[1] <= lastCPUStat[1])
        {
            // no earlier sample to compare with: take one now and another shortly after
            lastCPUStat = cur;
            try
            {
                // Blocks the calling thread for 100 ms so that the two samples differ.
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // An interrupt ends the method with null.
                return null;
            }
            cur = readCPUStat();
        }
        // Still no usable pair, e.g. because /proc/stat is unreadable, so the load is unknown.
        if (lastCPUStat == null || cur == null || cur[1] <= lastCPUStat[1])
        {
            return null;
        }
        // Busy jiffies over total jiffies since the last sample: {150, 1000} then {250, 1200} give
        // 100 * 100 / 200 = 50.
        long load = (cur[0] - lastCPUStat[0]) * 100 / (cur[1] - lastCPUStat[1]);
        // The current sample becomes the base of the next call, so each result covers the time
        // between two calls.
        lastCPUStat = cur;
        return String.format(Locale.US, "%d %%", load);
    }

    public static String getSoCModel_Str_New()
    {
        // Both SoC getters share findSoC's cached lookup.
        SoCEntry s = findSoC();
        return s == null ? null : s.name;
    }

    public static String getSoCCodename_Str_New()
    {
        SoCEntry s = findSoC();
        return s == null ? null : s.codename;
    }

    /** The cores grouped by kind and top clock, e.g. "4x ARM Cortex-A53 @ 1400 MHz, 4x ARM Cortex-A72 @ 1800 MHz". */
    public static String getCPUCoreArchitecture_Str_New()
    {
        // One read of /proc/cpuinfo serves all cores.
        List<Map<String, String>> cpuInfo = readCPUInfo();
        List<String> cores = new ArrayList<>();
        // Skips map 0, the merged one, and walks the per-block maps.
        for (Map<String, String> block : cpuInfo.subList(1, cpuInfo.size()))
        {
            // Blocks without a processor line, such as a trailing Hardware block, are skipped.
            int core = cpuInfoInt(block, "processor");
            if (core < 0)
            {
                continue;
            }
            // older ARM kernels list the core's part once for all cores, outside the per-core blocks
            String name = coreName(block.containsKey("CPU part") || block.containsKey("model name") ? block : cpuInfo.get(0));
            if (name == null)
            {
                // One unnamed core makes the whole answer null rather than a partial list.
                return null;
            }
            long mhz = getMaxCPUCoreClock(core);
            // Cores without a readable top clock are listed by name alone.
            cores.add(mhz > 0 ? name + " @ " + mhz + " MHz" : name);
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Groups runs of equal neighbours: "A53 @ 1400", "A53 @ 1400", "A72 @ 1800" give "2x A53 @
        // 1400, 1x A72 @ 1800". Only adjacent entries merge, so the order of /proc/cpuinfo shapes
        // the groups.
        while (i < cores.size())
        {
            int j = i;
            while (j < cores.size() && cores.get(j).equals(cores.get(i)))
            {
                j++;
            }
            sb.append(sb.length() > 0 ? ", " : "").append(j - i).append("x ").append(cores.get(i));
            i = j;
        }
        // No core blocks at all give null.
        return sb.length() > 0 ? sb.toString() : null;
    }

    public static int getSoCProcess()
    {
        SoCEntry s = findSoC();
        // In nanometres; 0 where unknown.
        return s == null ? 0 : s.processNm;
    }

    /**
     * The instruction set of the running code (codes as InfoPage_CPU shows them), 0 if unknown.
     * Also fills the CPUInfo_ fields of SysInfoSingleTon from /proc/cpuinfo, which the CPU page
     * reads right after this call.
     */
    public static int getCPUInstructionSet()
    {
        // os.arch is the architecture the VM runs as, e.g. "aarch64" or "armv7l", lowercased with
        // a fixed locale.
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ENGLISH);
        // The merged map holds the first value of each key.
        Map<String, String> cpu = readCPUInfo().get(0);
        String armArch = cpu.get("CPU architecture");
        // Any other os.arch leaves 0.
        int set = 0;
        if (arch.startsWith("aarch64") || arch.startsWith("arm64"))
        {
            // 64-bit ARM is 5.
            set = 5;
        }
        else if (arch.startsWith("arm"))
        {
            // An ARM name with v6, or a CPU architecture line starting with 6, gives 1; other
            // 32-bit ARM gives 2, so "armv7l" with architecture 7 gives 2.
            set = arch.startsWith("armv6") || (armArch != null && armArch.startsWith("6")) ? 1 : 2;
        }
        else if (arch.equals("x86_64") || arch.equals("amd64"))
        {
            // 64-bit x86 is 6.
            set = 6;
        }
        else if (arch.matches("x86|i[3-6]86"))
        {
            // matches needs the whole string, so "x86" and "i386" to "i686" give 3; "x86_64" was
            // handled above.
            set = 3;
        }
        else if (arch.startsWith("mips"))
        {
            // 7 for 32-bit, 8 for 64-bit.
            set = arch.startsWith("mips64") ? 8 : 7;
        }

        SysInfoSingleTon st = SysInfoSingleTon.getInstance();
        // Codes 1, 2, 4 and 5 count as ARM.
        st.CPUInfo_isARM = set == 1 || set == 2 || set == 4 || set == 5;
        st.CPUInfo_isX86 = set == 3 || set == 6;
        // Each flag compares the vendor_id line with one fixed vendor string; where the line is
        // missing, all three are false.
        String vendor = cpu.get("vendor_id");
        st.CPUInfo_isX86_AMD = "AuthenticAMD".equals(vendor);
        st.CPUInfo_isX86_Intel = "GenuineIntel".equals(vendor);
        st.CPUInfo_isX86_VIA = "CentaurHauls".equals(vendor);
        // Decoded by cpuInfoInt; -1 where the line is missing.
        st.CPUInfo_ARM_CPUInfo.variant = cpuInfoInt(cpu, "CPU variant");
        st.CPUInfo_ARM_CPUInfo.rev = cpuInfoInt(cpu, "CPU revision");
        // Padded with a space on each side, so a search for " name " finds the first and last
        // feature as well as the inner ones; null where there is no Features line.
        st.CPUInfo_ARM_Features = cpu.get("Features") == null ? null : " " + cpu.get("Features") + " ";
        // If any of the three values is missing, the signature is 0. Family 6, model 60 and
        // stepping 3 pack as 0 << 20 | 3 << 16 | 6 << 8 | 12 << 4 | 3 = 0x306C3; a family above 15
        // puts family - 15 in the extended field and 15 in the base one.
        int family = cpuInfoInt(cpu, "cpu family");
        int model = cpuInfoInt(cpu, "model");
        int stepping = cpuInfoInt(cpu, "stepping");
        // the CPUID signature (leaf 1, EAX) that family, model and stepping were decoded from
        st.CPUInfo_x86_CPUIDRev = family < 0 || model < 0 || stepping < 0 ? 0 : (Math.max(family - 15, 0) << 20)
                | ((model >> 4) << 16) | (Math.min(family, 15) << 8) | ((model & 15) << 4) | stepping;
        // Clamped so that a missing line gives 0 rather than -1.
        st.CPUInfo_x86_LogicalCPUs = Math.max(cpuInfoInt(cpu, "siblings"), 0);
        st.CPUInfo_x86_CoreCount = Math.max(cpuInfoInt(cpu, "cpu cores"), 0);
        return set;
    }

    public static int getCPUCoreCount()
    {
        // The kernel's list of present core ids, online or not.
        String present = readFirstLineFromSystemFile_Str("/sys/devices/system/cpu/present");
        int n = 0;
        try
        {
            // e.g. "0-7" or "0,2-3"
            for (String range : present == null ? new String[0] : present.trim().split(","))
            {
                // "0-7" gives 7 - 0 + 1 = 8, and "0,2-3" gives 1 + 2 = 3.
                String[] b = range.split("-");
                n += b.length == 2 ? Integer.parseInt(b[1]) - Integer.parseInt(b[0]) + 1 : 1;
            }
        }
        catch (NumberFormatException e)
        {
            // Any unparsable part discards the whole count.
            n = 0;
        }
        // A count of 0 falls back to the VM's processor count.
        return n > 0 ? n : Runtime.getRuntime().availableProcessors();
    }

    /** The caches of core 0 as "L1I:32K/L1D:32K/L2:1M/L3:32M" ("M" where whole megabytes); null if none. */
    public static String getCPUCaches_New()
    {
        StringBuilder sb = new StringBuilder();
        // Walks index0, index1 and so on under cpu0, and stops at the first missing index.
        for (int i = 0; new File(CPU_DIR + "0/cache/index" + i).isDirectory(); i++)
        {
            String dir = CPU_DIR + "0/cache/index" + i;
            String level = readFirstLineFromSystemFile_Str(dir + "/level");
            String type = readFirstLineFromSystemFile_Str(dir + "/type");
            String size = readFirstLineFromSystemFile_Str(dir + "/size");
            // An index that lacks any of the three files is skipped; the walk goes on to the next
            // index.
            if (level == null || type == null || size == null)
            {
                continue;
            }
            size = size.trim();
            // Only plain "<digits>K" values are parsed; anything else keeps its text as is.
            long kb = size.matches("\\d+K") ? Long.parseLong(size.replace("K", "")) : 0;
            // Whole megabytes switch unit: "1024K" becomes "1M", while "512K" stays.
            if (kb > 0 && kb % 1024 == 0)
            {
                size = kb / 1024 + "M";
            }
            type = type.trim();
            // Instruction caches get "I", data caches "D" and unified ones no letter, giving e.g.
            // "L1I:32K/L1D:32K/L2:1M".
            sb.append(sb.length() > 0 ? "/" : "").append('L').append(level.trim())
                    .append(type.equals("Instruction") ? "I" : type.equals("Data") ? "D" : "").append(':').append(size);
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    public static String getCPUScalingGovernor_New(int core)
    {
        String gov = readFirstLineFromSystemFile_Str(CPU_DIR + core + "/cpufreq/scaling_governor");
        // trim drops the line-end spaces; null where the core has no cpufreq governor file.
        return gov == null ? null : gov.trim();
    }

    public static String ABIsToStr_New(String[] abis)
    {
        // A null array gives "" rather than null.
        return abis == null ? "" : TextUtils.join(", ", abis);
    }

    public static int getSoCModel_Cached()
    {
        SoCEntry s = findSoC();
        // 0 without a table match.
        return s == null ? 0 : s.id;
    }

    /** The GPU's devfreq directory (with a trailing '/'), or null where there is none. */
    private static String getGPUDevfreqDir()
    {
        // The kgsl devfreq path is tried first, as a fixed location.
        if (new File("/sys/class/kgsl/kgsl-3d0/devfreq").isDirectory())
        {
            return "/sys/class/kgsl/kgsl-3d0/devfreq/";
        }
        // listFiles gives null where the directory is missing or unreadable, and the loop then
        // runs over nothing.
        File[] devs = new File("/sys/class/devfreq").listFiles();
        for (File f : devs == null ? new File[0] : devs)
        {
            String n = f.getName().toLowerCase(Locale.ENGLISH);
            // The first entry whose lowercased name contains one of the four markers is taken;
            // listFiles does not guarantee an order.
            if (n.contains("gpu") || n.contains("mali") || n.contains("kgsl") || n.contains("gk20a"))
            {
                // The trailing '/' lets callers append file names directly.
                return f.getPath() + "/";
            }
        }
        return null;
    }

    /** A GPU clock in MHz from a value in Hz, kHz or MHz, as the drivers differ; 0 for none. */
    private static long clockToMHz(long v)
    {
        // Values above 10,000,000 are taken as Hz, values above 10,000 as kHz, and the rest as
        // MHz: 624000000 and 624000 both give 624, and 624 stays. Negative input gives 0.
        return v > 10000000 ? v / 1000000 : v > 10000 ? v / 1000 : Math.max(v, 0);
    }

    /** The GPU table's entry for this device's GPU, or null. */
    private static GPUEntry findGPUEntry()
    {
        // Each lookup resolves the GPU model again through getGPUModel_New, which reads sysfs and
        // the SoC table.
        String model = getGPUModel_New();
        for (GPUEntry g : GPUS)
        {
            // A null model matches nothing.
            if (model != null && model.startsWith(g.model))
            {
                return g;
            }
        }
        return null;
    }

    public static long getCurrentGPUClock_MHz()
    {
        String dir = getGPUDevfreqDir();
        // The sources in order are kgsl's gpuclk, the generic /sys/kernel/gpu file and devfreq's
        // cur_freq; the first positive value wins.
        long v = readLongFromSystemFile("/sys/class/kgsl/kgsl-3d0/gpuclk");
        if (v <= 0)
        {
            v = readLongFromSystemFile("/sys/kernel/gpu/gpu_clock");
        }
        if (v <= 0 && dir != null)
        {
            v = readLongFromSystemFile(dir + "cur_freq");
        }
        // Whatever unit the source used is normalised; nothing found gives 0.
        return clockToMHz(v);
    }

    public static long[] getGPUClockRange_MHz()
    {
        String dir = getGPUDevfreqDir();
        // min and max come as a pair from one source.
        long min = dir == null ? -1 : readLongFromSystemFile(dir + "min_freq");
        long max = dir == null ? -1 : readLongFromSystemFile(dir + "max_freq");
        // If either bound is missing, both are read from the other source, so a range never mixes
        // sources.
        if (min <= 0 || max <= 0)
        {
            min = readLongFromSystemFile("/sys/kernel/gpu/gpu_min_clock");
            max = readLongFromSystemFile("/sys/kernel/gpu/gpu_max_clock");
        }
        // Null unless both bounds are positive.
        return min > 0 && max > 0 ? new long[] {clockToMHz(min), clockToMHz(max)} : null;
    }

    public static int getGPUUtilization()
    {
        // The sources in order are kgsl's busy percentage, the generic gpu_busy file, kgsl's
        // gpubusy pair, then the load file.
        String s = readFirstLineFromSystemFile_Str("/sys/class/kgsl/kgsl-3d0/gpu_busy_percentage");
        if (s == null)
        {
            s = readFirstLineFromSystemFile_Str("/sys/kernel/gpu/gpu_busy");
        }
        try
        {
            if (s != null)
            {
                // A "%" sign is stripped, so "42 %" gives 42.
                return Integer.parseInt(s.replace("%", "").trim());
            }
            // kgsl's "busy total" time of the last period
            s = readFirstLineFromSystemFile_Str("/sys/class/kgsl/kgsl-3d0/gpubusy");
            if (s != null)
            {
                // "300 1000" gives 300 * 100 / 1000 = 30.
                String[] f = s.trim().split("\\s+");
                long total = Long.parseLong(f[1]);
                // A zero total gives 0 instead of dividing by zero.
                return total > 0 ? (int) (Long.parseLong(f[0]) * 100 / total) : 0;
            }
        }
        catch (Exception e)
        {
            // Unparsable text from any of these files gives -1 without trying the next source.
            return -1;
        }
        long load = readLongFromSystemFile("/sys/devices/platform/host1x/gpu.0/load");
        // The load file's value is divided by 10, so 455 gives 45; a missing file gives -1.
        return load >= 0 ? (int) (load / 10) : -1;
    }

    public static int getGPUVolt()
    {
        // Two sources; a non-positive first value makes the method try the second.
        long v = readLongFromSystemFile("/sys/kernel/gpu/gpu_voltage");
        if (v <= 0)
        {
            // Readings above 10,000 are taken as µV and become mV, so 950000 gives 950 while 950
            // stays; a missing file gives -1.
            v = readLongFromSystemFile("/sys/class/misc/mali0/device/vol");
        }
        // µV where it is that large
        return (int) (v > 10000 ? v / 1000 : v);
    }

    /**
     * The panel's resolution from the device table where the device reports less on one side
     * only (as Android versions that leave out the soft keys bar do); null = no change.
     */
    public static int[] screenResolutionWorkarounds(int w, int h)
    {
        // Only devices in the device table with both sizes known get a correction.
        DeviceEntry d = findDeviceEntry();
        if (d == null || d.lcdWidth <= 0 || d.lcdHeight <= 0)
        {
            return null;
        }
        // Sorted into short and long side, since the table may list either first.
        int s = Math.min(d.lcdWidth, d.lcdHeight);
        int l = Math.max(d.lcdWidth, d.lcdHeight);
        // The panel is turned to the reported orientation, portrait when w <= h.
        int[] r = w <= h ? new int[] {s, l} : new int[] {l, s};
        // Returned only when one side agrees and the other is larger: a table 2560 x 1440 with a
        // reported 1440 x 2392 gives {1440, 2560}, while a reported 1440 x 2560 agrees on both
        // sides and gives null.
        return (r[0] == w && r[1] > h) || (r[1] == h && r[0] > w) ? r : null;
    }

    public static String decodeLCDType(int type)
    {
        // Out-of-range codes give null, as code 0 does through the table.
        return type > 0 && type < LCD_TYPES.length ? LCD_TYPES[type] : null;
    }

    public static String getLCDPanelID()
    {
        // A vendor lcd_type file first, then the panel_name line of the framebuffer's panel info.
        String id = readFirstLineFromSystemFile_Str("/sys/class/lcd/panel/lcd_type");
        if (id == null)
        {
            String info = readSystemFile("/sys/class/graphics/fb0/msm_fb_panel_info");
            // "." does not cross a line end, so the name runs to the end of its own line.
            Matcher m = Pattern.compile("panel_name=(.+)").matcher(info == null ? "" : info);
            id = m.find() ? m.group(1) : null;
        }
        // Surrounding spaces are trimmed, whichever source gave the name.
        return id == null ? null : id.trim();
    }

    /** The round watches' real density, where they report a density bucket; null = no change. */
    public static float[] screenDpiWorkarounds(float xdpi, float ydpi)
    {
        // Compares the uppercased model with each watch name and returns the same density for both
        // axes.
        for (int i = 0; i < WATCH_MODELS.length; i++)
        {
            if (build_Model_UC().equals(WATCH_MODELS[i]))
            {
                return new float[] {WATCH_DPI[i], WATCH_DPI[i]};
            }
        }
        return null;
    }

    public static String build_Model_UC()
    {
        // A fixed locale keeps the uppercase mapping independent of the device language.
        return Build.MODEL.toUpperCase(Locale.ENGLISH);
    }

    /** The first display besides the default one that is neither a presentation nor a private display. */
    public static ScreenInfo get2ndScreenInfo()
    {
        // DisplayManager and getRealMetrics need API 17.
        if (Build.VERSION.SDK_INT < 17)
        {
            return null;
        }
        try
        {
            // No Context is passed in, so the application object is fetched by reflection from
            // ActivityThread.currentApplication.
            Context c = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            DisplayManager dm = (DisplayManager) c.getSystemService(Context.DISPLAY_SERVICE);
            for (Display d : dm.getDisplays())
            {
                // The default display and any display flagged as presentation or private are
                // passed over.
                if (d.getDisplayId() == Display.DEFAULT_DISPLAY
                        || (d.getFlags() & (Display.FLAG_PRESENTATION | Display.FLAG_PRIVATE)) != 0)
                {
                    continue;
                }
                DisplayMetrics m = new DisplayMetrics();
                d.getRealMetrics(m);
                ScreenInfo si = new ScreenInfo();
                si.resX = m.widthPixels;
                si.resY = m.heightPixels;
                // Densities of 1 or less are not divided by, so the size fields stay 0.
                if (m.xdpi > 1 && m.ydpi > 1)
                {
                    // Pixels divided by density give inches per side.
                    float w = si.resX / m.xdpi;
                    float h = si.resY / m.ydpi;
                    // 25.4 mm per inch: 1920 px at 96 dpi is 20 inches, or 508 mm.
                    si.sizeX = Math.round(w * 25.4f);
                    si.sizeY = Math.round(h * 25.4f);
                    // 20 by 11.25 inches gives a diagonal of about 22.95 inches.
                    si.diagSize = (float) Math.sqrt(w * w + h * h);
                    // The pixel diagonal over the inch diagonal: sqrt(1920² + 1080²) ≈ 2202.9,
                    // divided by 22.95, gives 96.
                    si.dpi = Math.round((float) Math.sqrt(si.resX * si.resX + si.resY * si.resY) / si.diagSize);
                }
                // The first qualifying display is returned, and later ones are not looked at.
                return si;
            }
        }
        catch (Exception e)
        {
            // Any failure, reflective or from the display service, gives null.
            return null;
        }
        return null;
    }

    /** The GPU's name as its driver gives it in sysfs (no GL context is made for GL_RENDERER), or null. */
    public static String getGPURenderer()
    {
        // Three driver files in order; the first non-blank one wins.
        String[] paths = {"/sys/class/kgsl/kgsl-3d0/gpu_model", "/sys/class/misc/mali0/device/gpuinfo",
            "/sys/kernel/gpu/gpu_model"};
        for (String p : paths)
        {
            String s = readFirstLineFromSystemFile_Str(p);
            if (s != null && s.trim().length() > 0)
            {
                return s.trim();
            }
        }
        return null;
    }

    /** The GPU model from the driver's name ("Adreno640v2" gives "Adreno 640"), else from the SoC table. */
    public static String getGPUModel_New()
    {
        // The driver's name is tried first; the SoC table answers only when neither pattern
        // matches.
        String r = getGPURenderer();
        if (r != null)
        {
            // The digits after the prefix, past any non-digits, are kept and joined to the prefix
            // with one space.
            Matcher m = Pattern.compile("Adreno\\D*(\\d+)").matcher(r);
            if (m.find())
            {
                return "Adreno " + m.group(1);
            }
            // The second pattern keeps its prefix and the run of letters, digits and underscores
            // after it, so a trailing core count is dropped.
            m = Pattern.compile("Mali-\\w+").matcher(r);
            if (m.find())
            {
                return m.group();
            }
        }
        SoCEntry s = findSoC();
        // Null when there is neither a renderer match nor a SoC entry.
        return s == null ? null : s.gpu;
    }

    public static String getGPUArchitecture_New()
    {
        // The table's architecture is used first.
        GPUEntry g = findGPUEntry();
        if (g != null)
        {
            return g.arch;
        }
        String model = getGPUModel_New();
        // Otherwise the prefix and three digits give the prefix, the first digit and "xx", so a
        // model ending in 650 ends in "6xx"; charAt(7) is that first digit, since the prefix and
        // its space take seven characters.
        return model != null && model.matches("Adreno \\d{3}") ? "Adreno " + model.charAt(7) + "xx" : null;
    }

    public static int getAdrenoALUCount()
    {
        GPUEntry g = findGPUEntry();
        // 0 where the GPU has no table entry or its entry has no ALU count.
        return g == null ? 0 : g.alus;
    }

    /** From the driver's "Mali-G76 10 cores", the core mask, or the SoC table's "MPn"; 0 if unknown. */
    public static int getMaliGPUCoreCount()
    {
        String r = getGPURenderer();
        // The renderer text is searched for a core count; null becomes "", so the pattern fails.
        Matcher m = Pattern.compile("Mali.*?(\\d+) cores").matcher(r == null ? "" : r);
        if (m.find())
        {
            return Integer.parseInt(m.group(1));
        }
        String mask = readSystemFile("/sys/class/misc/mali0/device/core_mask");
        m = Pattern.compile("0x([0-9a-fA-F]+)").matcher(mask == null ? "" : mask);
        // A nonzero mask counts its set bits: 0xff gives 8, 0x0f gives 4.
        if (m.find() && Long.parseLong(m.group(1), 16) != 0)
        {
            return Long.bitCount(Long.parseLong(m.group(1), 16));
        }
        String model = getGPUModel_New();
        m = Pattern.compile("Mali.* MP(\\d+)").matcher(model == null ? "" : model);
        // Last comes the "MPn" suffix of the SoC table's GPU name; without one the count is 0.
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    public static int getTegraCUDACoreCount()
    {
        GPUEntry g = findGPUEntry();
        // Each of the three Tegra counts comes from the GPU table; 0 where the GPU has no entry.
        return g == null ? 0 : g.cudaCores;
    }

    public static int getTegraTMUCount()
    {
        GPUEntry g = findGPUEntry();
        return g == null ? 0 : g.tmus;
    }

    public static int getTegraROPCount()
    {
        GPUEntry g = findGPUEntry();
        return g == null ? 0 : g.rops;
    }

    public static String getGPUScalingGovernor()
    {
        String dir = getGPUDevfreqDir();
        // The devfreq governor first, then the generic gpu_governor file.
        String gov = dir == null ? null : readFirstLineFromSystemFile_Str(dir + "governor");
        if (gov == null)
        {
            gov = readFirstLineFromSystemFile_Str("/sys/kernel/gpu/gpu_governor");
        }
        return gov == null ? null : gov.trim();
    }

    public static int getOpenGLESVersion(Activity a)
    {
        ActivityManager am = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo ci = am == null ? null : am.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version in the high 16 bits and the minor in the low 16,
        // e.g. 0x30002 for 3.2; 0 where unknown.
        return ci == null ? 0 : ci.reqGlEsVersion;
    }

    /** From the sticky ACTION_BATTERY_CHANGED intent and BatteryManager; null where there is no intent. */
    public static BatteryInfo getBatteryInfo(Activity a, int tempSetting, boolean b3, boolean b4)
    {
        // The sticky intent, read without registering a receiver.
        Intent i = a.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (i == null)
        {
            // No intent means no battery data at all.
            return null;
        }
        BatteryInfo bi = new BatteryInfo();
        bi.status = i.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        bi.health = i.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        bi.powerSource = i.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int level = i.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // A missing scale is taken as 100.
        int scale = i.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Percent from level and scale: level 45 of scale 50 gives "90 %"; a missing level gives
        // "".
        bi.level = level >= 0 && scale > 0 ? level * 100 / scale + " %" : "";
        int temp = i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
        // Tenths of a degree, as elsewhere: 315 gives 31.5 °C.
        bi.temp = temp == Integer.MIN_VALUE ? "" : temperatureToStr(temp / 10f, tempSetting);
        int volt = i.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        // The voltage extra is in mV; 0 gives "".
        bi.volt = volt > 0 ? volt + " mV" : "";
        String tech = i.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        bi.tech = tech == null ? "" : tech;
        // BatteryManager properties need API 21; below that the counter fields stay null or 0.
        BatteryManager bm = Build.VERSION.SDK_INT >= 21 ? (BatteryManager) a.getSystemService(Context.BATTERY_SERVICE) : null;
        if (bm != null)
        {
            // 0 or Integer.MIN_VALUE where the device does not support a property
            int charge = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            // CHARGE_COUNTER is in µAh, so 2,500,000 gives "2500" mAh.
            bi.chargeCnt_Str = charge > 0 ? String.valueOf(charge / 1000) : null;
            int current = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // Either marker value leaves the rate fields unset.
            if (current != 0 && current != Integer.MIN_VALUE)
            {
                bi.chargeRate_uA = current;
                // The sign stays in chargeRate_uA, while the text is the absolute value in mA:
                // -450000 gives "450".
                bi.chargeRate_Str = String.valueOf(Math.abs(current) / 1000);
            }
            long energy = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);
            // ENERGY_COUNTER is in nWh, so dividing by 1,000,000 gives mWh.
            bi.energyCnt_Str = energy > 0 ? String.valueOf(energy / 1000000) : null;
        }
        return bi;
    }

    /** [0] the OS's power profile capacity, [1] the device table's, in mAh; 0 where unknown. */
    public static long[] getBatteryCapacity(Activity a)
    {
        // Both values start at 0.
        long[] r = new long[2];
        try
        {
            // PowerProfile is internal, so it is built by reflection with the activity as its
            // Context.
            Object pp = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(a);
            // The "battery.capacity" entry holds the capacity in mAh as a double, which is rounded
            // here.
            r[0] = Math.round((Double) pp.getClass().getMethod("getAveragePower", String.class).invoke(pp, "battery.capacity"));
        }
        catch (Exception e)
        {
            // A reflective failure leaves the OS value unknown, and the table value is still read.
            r[0] = 0;
        }
        DeviceEntry d = findDeviceEntry();
        r[1] = d == null ? 0 : d.batteryMAh;
        return r;
    }

    /** API 24+ with more than one SIM slot: each slot is read through its subscription. */
    public static boolean detectDualSim51(TelephonyManager tm)
    {
        // Both conditions must hold: API 24 or later, and a phone count above 1.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && tm.getPhoneCount() > 1;
    }

    /** Vendor firmware with per-slot "...Ds(int)" methods on TelephonyManager. */
    public static boolean detectDualSimDs(TelephonyManager tm)
    {
        // Only the method's presence is tested, with an int parameter.
        return hasMethod(tm.getClass(), "getSimStateDs");
    }

    /** MediaTek firmware with per-slot "...Gemini(int)" methods on TelephonyManager. */
    public static boolean detectDualSimGemini(TelephonyManager tm)
    {
        return hasMethod(tm.getClass(), "getSimStateGemini");
    }

    /** Vendor firmware with a static TelephonyManager.getDefault(int slot) giving one manager per slot. */
    public static boolean detectDualSimKarbonn(TelephonyManager tm)
    {
        // Looks for a public getDefault(int) on the platform class itself, not on tm's class.
        return hasMethod(TelephonyManager.class, "getDefault");
    }

    private static boolean hasMethod(Class<?> c, String name)
    {
        try
        {
            // getMethod finds public methods only, inherited ones included, with exactly one int
            // parameter.
            c.getMethod(name, int.class);
            return true;
        }
        catch (Exception e)
        {
            // NoSuchMethodException and a security refusal both read as absent.
            return false;
        }
    }

    /** Number of SIM slots, 1 to 4: the phone count for method 5, two for the vendor methods. */
    public static int getSimCount(TelephonyManager tm, LastNetState lns)
    {
        // Method 5 asks the platform for its phone count, and every other method assumes two
        // slots.
        int n = lns.dualSimMethod == LastNetState.DUALSIMMETHOD_51 ? tm.getPhoneCount() : 2;
        // Clamped to 1 to 4, so a phone count of 0 still gives one slot.
        return Math.max(1, Math.min(4, n));
    }

    /**
     * Calls the TelephonyManager getter "name" for one slot, as lns.dualSimMethod says: the
     * vendor method name + "Ds"/"Gemini" (int slot), or the plain getter on the slot's own
     * manager. null when the slot has no manager or the call fails.
     */
    private static Object perSlot(TelephonyManager tm, int slot, LastNetState lns, String name)
    {
        try
        {
            // Starts as tm, so a method value with no case below calls the plain getter on the
            // default manager.
            TelephonyManager t = tm;
            switch (lns.dualSimMethod)
            {
                case LastNetState.DUALSIMMETHOD_DS:
                    // The vendor variants take the slot as their only argument: getSimState
                    // becomes getSimStateDs(slot).
                    return tm.getClass().getMethod(name + "Ds", int.class).invoke(tm, slot);
                case LastNetState.DUALSIMMETHOD_GEMINI:
                    return tm.getClass().getMethod(name + "Gemini", int.class).invoke(tm, slot);
                case LastNetState.DUALSIMMETHOD_KARBONN:
                    // A static getDefault(slot) gives one manager per slot; a null result ends in
                    // null below.
                    t = (TelephonyManager) TelephonyManager.class.getMethod("getDefault", int.class).invoke(null, slot);
                    break;
                case LastNetState.DUALSIMMETHOD_51:
                    // From API 29 the slot's subscription id comes from the public call; earlier,
                    // the hidden getSubId(slot) is invoked and the first id of its array is used.
                    int subId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? SubscriptionManager.getSubscriptionId(slot)
                        : ((int[]) SubscriptionManager.class.getMethod("getSubId", int.class).invoke(null, slot))[0];
                    // A negative id means no subscription in the slot, so there is no manager and
                    // the result is null.
                    t = subId >= 0 ? tm.createForSubscriptionId(subId) : null;
                    break;
            }
            // The plain getter is looked up on TelephonyManager itself and invoked on the slot's
            // manager.
            return t == null ? null : TelephonyManager.class.getMethod(name).invoke(t);
        }
        catch (Exception e)
        {
            // Reflective failures, refused permissions and empty id arrays all end in null.
            return null;
        }
    }

    private static int perSlotInt(TelephonyManager tm, int slot, LastNetState lns, String name, int unknown)
    {
        Object o = perSlot(tm, slot, lns, name);
        // Anything but an Integer, null included, becomes the caller's unknown value.
        return o instanceof Integer ? (Integer) o : unknown;
    }

    public static int getSimState_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        // A slot without an active subscription still has a state (absent, locked).
        if (lns.dualSimMethod == LastNetState.DUALSIMMETHOD_51 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // With method 5 on API 26 or later, the slot-indexed getSimState is called directly.
            return tm.getSimState(slot);
        }
        // Other methods and API levels go through the dispatcher, with SIM_STATE_UNKNOWN when it
        // fails.
        return perSlotInt(tm, slot, lns, "getSimState", TelephonyManager.SIM_STATE_UNKNOWN);
    }

    public static int getPhoneType_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        // -1 where the call fails.
        return perSlotInt(tm, slot, lns, "getPhoneType", -1);
    }

    public static String getNetworkOperatorName_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        // The String getters cast perSlot's result; null where the call fails.
        return (String) perSlot(tm, slot, lns, "getNetworkOperatorName");
    }

    public static String getNetworkOperator_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return (String) perSlot(tm, slot, lns, "getNetworkOperator");
    }

    public static String getNetworkCountryIso_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return (String) perSlot(tm, slot, lns, "getNetworkCountryIso");
    }

    public static String getSimOperatorName_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return (String) perSlot(tm, slot, lns, "getSimOperatorName");
    }

    public static String getSimOperator_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return (String) perSlot(tm, slot, lns, "getSimOperator");
    }

    public static String getSimCountryIso_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return (String) perSlot(tm, slot, lns, "getSimCountryIso");
    }

    public static boolean hasIccCard_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        // Boolean.TRUE.equals treats a null result as false.
        return Boolean.TRUE.equals(perSlot(tm, slot, lns, "hasIccCard"));
    }

    public static int getCellularNetType(TelephonyManager tm, int slot, LastNetState lns)
    {
        // NETWORK_TYPE_UNKNOWN where the call fails.
        return perSlotInt(tm, slot, lns, "getNetworkType", TelephonyManager.NETWORK_TYPE_UNKNOWN);
    }

    public static int getCellularDataState(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        // -1 where the call fails.
        return perSlotInt(tm, slot, lns, "getDataState", -1);
    }

    public static int getCellularDataActivity(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        return perSlotInt(tm, slot, lns, "getDataActivity", -1);
    }

    public static boolean getCellularRoaming(TelephonyManager tm, int slot, LastNetState lns)
    {
        // A null result counts as not roaming.
        return Boolean.TRUE.equals(perSlot(tm, slot, lns, "isNetworkRoaming"));
    }

    /** An IPv4 address as WifiInfo and DhcpInfo give it (first byte lowest) to "a.b.c.d". */
    public static String ipv4AddressToStr(int ip)
    {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    /** The IPv6 address (without %scope) of the network interface that holds this IPv4 address. */
    public static String getIPv6AddressForIPv4Addr(int ip)
    {
        try
        {
            // The bytes are placed in the same order, lowest first, to rebuild the address.
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByAddress(
                new byte[] {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)}));
            if (ni != null)
            {
                // The interface's addresses are walked in enumeration order, and the first IPv6
                // one is returned.
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                {
                    if (a instanceof Inet6Address)
                    {
                        // The "%scope" suffix, such as "%wlan0", is cut off.
                        return a.getHostAddress().replaceAll("%.*", "");
                    }
                }
            }
        }
        catch (Exception e)
        {
            // no such interface: unknown
        }
        // Null where no interface holds the address or the interface has no IPv6 address.
        return null;
    }

    public static boolean isAsusNexus7_2013()
    {
        // Matched by device code alone.
        return Build.DEVICE.equals("flo") || Build.DEVICE.equals("deb");
    }

    public static boolean isLGG3()
    {
        // Matches the device code, or the model prefix shared by several of the table's model
        // codes.
        return Build.DEVICE.equals("g3") || Build.MODEL.startsWith("LG-D85");
    }

    public static boolean isOnePlusOne()
    {
        // Matches the model or the device code.
        return Build.MODEL.equals("A0001") || Build.DEVICE.equals("bacon");
    }

    public static boolean isSamsungGalaxyS5()
    {
        // A prefix match, so any model that starts with the code counts.
        return Build.MODEL.startsWith("SM-G900");
    }

    public static boolean isSamsungGalaxyS6()
    {
        return Build.MODEL.startsWith("SM-G920");
    }

    public static boolean isSamsungGalaxyS6Edge()
    {
        return Build.MODEL.startsWith("SM-G925");
    }

    /**
     * Filled by getUSBDevices from one sysfs device directory.
     */
    public static class USBDevInfo
    {
        /**
         * The text fields stay null where their file is missing.
         */
        public String manuf;
        public String prod;
        public String serial;
        public String ver;
        /**
         * -1 marks unknown, and readLongFromSystemFile also gives -1 for a missing or unparsable
         * file.
         */
        public int idVendor = -1;
        public int idProduct = -1;
        public int bClass = -1;
        public int bSubClass = -1;
        public int bProt = -1;
        /**
         * 0 where unknown, since getUSBDevices clamps it.
         */
        public int bcdDev;
        /**
         * Whole Mb/s from the speed file; 0 where unknown.
         */
        public int speed;
        /**
         * The digits of bMaxPower: "500mA" gives 500.
         */
        public int bMaxPwr;
    }

    /**
     * Has no fields; getPCIDevices adds one per entry, so only the count carries information.
     */
    public static class PCIDevInfo
    {
    }

    /**
     * detectOpenCLInfo fills only oclLib of this holder.
     */
    public static class OpenCLInfoClass
    {
        public int addrSpaceSize;
        public String builtInKernels;
        public int clockRate;
        public int computeUnits;
        public String devExtensions;
        public String devName;
        public String devProfile;
        public int devType;
        public int devVenID;
        public String devVendor;
        public String devVersion;
        public String drvVersion;
        public int globalMemCacheLineSize;
        public long globalMemCacheSize;
        public String globalMemCacheType;
        public long globalMemSize;
        public int imageBaseAddressAlignment;
        public int imageRowPitchAlignment;
        public boolean isCommandQueueOOOExecEnabled;
        public boolean isCommandQueueProfilingEnabled;
        public boolean isCompilerAvailable;
        public boolean isErrorCorrSupported;
        public boolean isImagesSupported;
        public boolean isKernelExecSupported;
        public boolean isLinkerAvailable;
        public boolean isLittleEndianDev;
        public boolean isNativeKernelExecSupported;
        public boolean isSVMAtomicsSupported;
        public boolean isSVMCoarseGrainBufferSupported;
        public boolean isSVMFineGrainBufferSupported;
        public boolean isSVMFineGrainSystemSupported;
        public boolean isUnifiedMem;
        public long localMemSize;
        public int max2DImageHeight;
        public int max2DImageWidth;
        public int max3DImageDepth;
        public int max3DImageHeight;
        public int max3DImageWidth;
        public long maxArgSize;
        public int maxConstArgs;
        public long maxConstBufferSize;
        public long maxGlobalVarSize;
        public int maxImgArraySize;
        public int maxImgBufferSize;
        public long maxMemObjAllocSize;
        public int maxPipeArgs;
        public long maxPrintfBufferSize;
        public int maxSamplers;
        public int maxWorkGroupSize;
        public int maxWorkItemDim;
        public long[] maxWorkItemSizes;
        public int memBaseAddrAlign;
        public long minDataTypeAlign;
        public int nativeVecWidChar;
        public int nativeVecWidDouble;
        public int nativeVecWidFloat;
        public int nativeVecWidHalf;
        public int nativeVecWidInt;
        public int nativeVecWidLong;
        public int nativeVecWidShort;
        public String oclCVersion;
        /**
         * The path found by findDriverLibrary.
         */
        public String oclLib;
        public long prefGlobalAtomicAlign;
        public long prefGlobalVarsTotalSize;
        public long prefLocalAtomicAlign;
        public long prefPlatformAtomicAlign;
        public int prefVecWidChar;
        public int prefVecWidDouble;
        public int prefVecWidFloat;
        public int prefVecWidHalf;
        public int prefVecWidInt;
        public int prefVecWidLong;
        public int prefVecWidShort;
        public int profTimerRes;
        public String spirVersions;
    }

    /**
     * detectCUDAInfo fills only cudaLib of this holder.
     */
    public static class CUDAInfoClass
    {
        public int asyncEngines;
        public int clockRate;
        public int computeCapMaj;
        public int computeCapMin;
        public int computeMode;
        /**
         * The path found by findDriverLibrary.
         */
        public String cudaLib;
        public String devName;
        public int globalMemBusWidth;
        public boolean is32BitFPAtomicAddSupported;
        public boolean is32BitIntAtomicOpsSupported;
        public boolean is64BitIntAtomicOpsSupported;
        public boolean isCachingGlobalsInL1Supported;
        public boolean isCachingLocalsInL1Supported;
        public boolean isConcurrentCopyExecSupported;
        public boolean isConcurrentKernelExecSupported;
        public boolean isDoublePrecFPSupported;
        public boolean isECCEnabled;
        public boolean isFunnelShiftSupported;
        public boolean isHostMemMappingSupported;
        public boolean isIntegDev;
        public boolean isManagedMemSupported;
        public boolean isMultiGPUBoard;
        public boolean isStreamPrioritiesSupported;
        public boolean isSurfaceFunctionsSupported;
        public boolean isTCCDriver;
        public boolean isUnifiedAddr;
        public boolean isWarpVoteFuncsSupported;
        public boolean is__ballotSupported;
        public boolean is__syncthreads_andSupported;
        public boolean is__syncthreads_countSupported;
        public boolean is__syncthreads_orSupported;
        public boolean is__threadfence_systemSupported;
        public long l2CacheSize;
        public int max1DLayeredSurfaceLayers;
        public int max1DLayeredSurfaceWidth;
        public int max1DLayeredTextureLayers;
        public int max1DLayeredTextureWidth;
        public int max1DLinearTextureWidth;
        public int max1DSurfaceWidth;
        public int max1DTextureWidth;
        public int max2DLayeredSurfaceHeight;
        public int max2DLayeredSurfaceLayers;
        public int max2DLayeredSurfaceWidth;
        public int max2DLinearTextureHeight;
        public long max2DLinearTexturePitch;
        public int max2DLinearTextureWidth;
        public int max2DSurfaceHeight;
        public int max2DSurfaceWidth;
        public int max2DTextureHeight;
        public int max2DTextureWidth;
        public int max32BitRegPerMP;
        public int max3DSurfaceDepth;
        public int max3DSurfaceHeight;
        public int max3DSurfaceWidth;
        public int max3DTextureDepth;
        public int max3DTextureHeight;
        public int max3DTextureWidth;
        public int maxBlockSize_X;
        public int maxBlockSize_Y;
        public int maxBlockSize_Z;
        public int maxCubemapLayeredTextureLayers;
        public int maxCubemapLayeredTextureWidthHeight;
        public int maxCubemapTextureWidthHeight;
        public int maxGridSize_X;
        public int maxGridSize_Y;
        public int maxGridSize_Z;
        public long maxMemPitch;
        public int maxMillionInstrPerKernel;
        public int maxMipmapped1DTextureWidth;
        public int maxMipmapped2DTextureHeight;
        public int maxMipmapped2DTextureWidth;
        public int maxRegsPerBlock;
        public long maxSharedMemPerBlock;
        public long maxSharedMemPerMP;
        public int maxTextureArrayHeight;
        public int maxTextureArraySlices;
        public int maxTextureArrayWidth;
        public int maxThreadsPerBlock;
        public int maxThreadsPerMP;
        public int memClockRate;
        public int mpCount;
        public int pciBusID;
        public int pciDevID;
        public int pciDomainID;
        public boolean pciDomainIDValid;
        public boolean pciIDValid;
        public long surfaceAlignment;
        public long textureAlign;
        public long texturePitchAlignment;
        public long totalConstantMemory;
        public long totalMem;
        public int warpSize;
    }

    /**
     * detectVulkanInfo fills only vulkanLib and err1 of this holder.
     */
    public static class VulkanInfoClass
    {
        public int apiVer;
        public long bufferImgGranularity;
        public String devExtensions;
        public String devName;
        public int devType;
        public long devUUID1;
        public long devUUID2;
        public int deviceID;
        public int discreteQueuePriorities;
        public int drvVer;
        /**
         * The only message detectVulkanInfo sets; the other err fields stay null.
         */
        public String err1;
        public String err10;
        public String err2;
        public String err3;
        public String err4;
        public String err5;
        public String err6;
        public String err7;
        public String err8;
        public String err9;
        public int framebuffColorSampleCounts;
        public int framebuffDepthSampleCounts;
        public int framebuffNoAttachSampleCounts;
        public int framebuffStencilSampleCounts;
        public String instExtensions;
        public boolean isAlphaToOne;
        public boolean isDepthBiasClamp;
        public boolean isDepthBounds;
        public boolean isDepthClamp;
        public boolean isDrawIndirectFirstInst;
        public boolean isDualSrcBlend;
        public boolean isFillModeNonSolid;
        public boolean isFragmentStoresAndAtomics;
        public boolean isFullDrawIndexUint32;
        public boolean isGeometryShader;
        public boolean isImgCubeArray;
        public boolean isIndependentBlend;
        public boolean isInheritedQueries;
        public boolean isLargePoints;
        public boolean isLogicOp;
        public boolean isMultiDrawIndirect;
        public boolean isMultiViewport;
        public boolean isOcclusionQueryPrecise;
        public boolean isPipelineStatQuery;
        public boolean isRobustBufferAccess;
        public boolean isSampleRateShading;
        public boolean isSamplerAnisotropy;
        public boolean isShaderClipDistance;
        public boolean isShaderCullDistance;
        public boolean isShaderFloat64;
        public boolean isShaderImgGatherExt;
        public boolean isShaderInt16;
        public boolean isShaderInt64;
        public boolean isShaderResMinLod;
        public boolean isShaderResResidency;
        public boolean isShaderSampledImgArrayDynIndexing;
        public boolean isShaderStorageBuffArrayDynIndexing;
        public boolean isShaderStorageImgArrayDynIndexing;
        public boolean isShaderStorageImgExtFormats;
        public boolean isShaderStorageImgMultisample;
        public boolean isShaderStorageImgReadWithoutFormat;
        public boolean isShaderStorageImgWriteWithoutFormat;
        public boolean isShaderTessAndGeometryPointSize;
        public boolean isShaderUniformBuffArrayDynIndexing;
        public boolean isSparseBinding;
        public boolean isSparseResid16Samples;
        public boolean isSparseResid2Samples;
        public boolean isSparseResid4Samples;
        public boolean isSparseResid8Samples;
        public boolean isSparseResidAliased;
        public boolean isSparseResidAlignedMipSize;
        public boolean isSparseResidBuff;
        public boolean isSparseResidImg2D;
        public boolean isSparseResidImg3D;
        public boolean isSparseResidNonResidentStrict;
        public boolean isSparseResidStd2DBlockShape;
        public boolean isSparseResidStd2DMSBlockShape;
        public boolean isSparseResidStd3DBlockShape;
        public boolean isStandardSampleLoc;
        public boolean isStrictLines;
        public boolean isTessShader;
        public boolean isTextureComprASTC_LDR;
        public boolean isTextureComprBC;
        public boolean isTextureComprETC2;
        public boolean isTimestampComputeAndGfx;
        public boolean isVarMultisampleRate;
        public boolean isVertexPipelineStoresAndAtomics;
        public boolean isWideLines;
        public float lineWidthGranul;
        public float lineWidthRange_Max;
        public float lineWidthRange_Min;
        public int max1DImageSize;
        public int max2DImageSize;
        public int max3DImageSize;
        public int maxBoundDescrSets;
        public int maxClipDist;
        public int maxColorAttach;
        public int maxCombClipAndCullDist;
        public long maxCompSharedMemSize;
        public int maxCompWorkGroupCount_X;
        public int maxCompWorkGroupCount_Y;
        public int maxCompWorkGroupCount_Z;
        public int maxCompWorkGroupInvoc;
        public int maxCompWorkGroupSize_X;
        public int maxCompWorkGroupSize_Y;
        public int maxCompWorkGroupSize_Z;
        public int maxCubeImageSize;
        public int maxCullDist;
        public int maxDescrSetInputAttach;
        public int maxDescrSetSampledImg;
        public int maxDescrSetSamplers;
        public int maxDescrSetStorageBuff;
        public int maxDescrSetStorageBuffDyn;
        public int maxDescrSetStorageImg;
        public int maxDescrSetUniformBuff;
        public int maxDescrSetUniformBuffDyn;
        public int maxDrawIndexedIndexVal;
        public int maxDrawIndirectCount;
        public int maxFragmentCombinedOutputRes;
        public int maxFragmentDualSrcAttach;
        public int maxFragmentInputComp;
        public int maxFragmentOutputAttach;
        public int maxFramebuffHeight;
        public int maxFramebuffLayers;
        public int maxFramebuffWidth;
        public int maxGeometryInputComp;
        public int maxGeometryOutputComp;
        public int maxGeometryOutputVertices;
        public int maxGeometryShaderInvoc;
        public int maxGeometryTotalOutputComp;
        public int maxImageLayers;
        public float maxInterpolOfs;
        public int maxMemAllocCount;
        public int maxPSDescrInputAttach;
        public int maxPSDescrSampledImg;
        public int maxPSDescrSamplers;
        public int maxPSDescrStorageBuff;
        public int maxPSDescrStorageImg;
        public int maxPSDescrUniformBuff;
        public int maxPSRes;
        public long maxPushConstSize;
        public int maxSampAllocCount;
        public float maxSampAnisotropy;
        public float maxSampLodBias;
        public int maxSampleMaskWords;
        public int maxStorageBuffRange;
        public int maxTessCtrlPerPatchOutputComp;
        public int maxTessCtrlPerVertexInputComp;
        public int maxTessCtrlPerVertexOutputComp;
        public int maxTessCtrlTotalOutputComp;
        public int maxTessEvalInputComp;
        public int maxTessEvalOutputComp;
        public int maxTessGenLevel;
        public int maxTessPatchSize;
        public int maxTexelBuffElements;
        public int maxTexelGatherOfs;
        public int maxTexelOfs;
        public int maxUniformBuffRange;
        public int maxVertexInputAttrib;
        public int maxVertexInputAttribOfs;
        public int maxVertexInputBindingStride;
        public int maxVertexInputBindings;
        public int maxVertexOutputComp;
        public int maxViewportHeight;
        public int maxViewportWidth;
        public int maxViewports;
        public long memorySize;
        public float minInterpolOfs;
        public long minMemMapAlign;
        public long minStorageBuffOfsAlign;
        public long minTexelBuffOfsAlign;
        public int minTexelGatherOfs;
        public int minTexelOfs;
        public long minUniformBuffOfsAlign;
        public int mipmapPrecBits;
        public long nonCohAtomSize;
        public long optimBufCopyOfsAlign;
        public long optimBufCopyRowPitchAlign;
        public float pointSizeGranul;
        public float pointSizeRange_Max;
        public float pointSizeRange_Min;
        public int sampledImgColorSampleCounts;
        public int sampledImgDepthSampleCounts;
        public int sampledImgIntegerSampleCounts;
        public int sampledImgStencilSampleCounts;
        public long sparseAddrSpaceSize;
        public int storageImgSampleCounts;
        public int subPixelInterpolOfsBits;
        public int subPixelPrecBits;
        public int subTexelPrecBits;
        public float timestampPeriod;
        public int vendorID;
        public float viewportBoundsRange_Max;
        public float viewportBoundsRange_Min;
        public int viewportSubPixelBits;
        /**
         * The path found by findDriverLibrary.
         */
        public String vulkanLib;
    }

    /**
     * Fills CameraSingleTon with one CameraProp per camera from android.hardware.Camera. Each
     * camera is opened to read its parameters; a camera that cannot be opened keeps only its
     * facing.
     */
    public static void detectInitCameraInfo()
    {
        // Built fresh and put into the singleton at the end, so the singleton's list is replaced
        // only after every camera has been read.
        List<CameraSingleTon.CameraProp> list = new ArrayList<CameraSingleTon.CameraProp>();
        int count = 0;
        try
        {
            // A RuntimeException from the count is read as no cameras.
            count = Camera.getNumberOfCameras();
        }
        catch (RuntimeException e)
        {
            count = 0;
        }
        for (int i = 0; i < count; i++)
        {
            // One entry per camera index, added even when reading it fails.
            CameraSingleTon.CameraProp p = new CameraSingleTon.CameraProp();
            Camera cam = null;
            try
            {
                Camera.CameraInfo ci = new Camera.CameraInfo();
                // The info is read before the camera is opened, so the facing survives a failed
                // open.
                Camera.getCameraInfo(i, ci);
                p.facing = ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? CameraSingleTon.FACING_REAR
                        : ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraSingleTon.FACING_FRONT
                        : CameraSingleTon.FACING_UNKNOWN;
                // Opening takes hold of the camera; it is held only until the finally block
                // releases it.
                cam = Camera.open(i);
                Camera.Parameters params = cam.getParameters();
                // The largest picture size by pixel count: 4000 x 3000 gives 12.0 megapixels.
                Camera.Size s = largestCameraSize(params.getSupportedPictureSizes());
                if (s != null)
                {
                    p.picWidth = s.width;
                    p.picHeight = s.height;
                    // The float cast keeps the product from overflowing int and keeps fractions:
                    // 1920 x 1080 gives 2.0736.
                    p.picRes = s.width * (float) s.height / 1000000f;
                }
                // Without separate video sizes the camera records at its preview sizes.
                List<Camera.Size> vidSizes = params.getSupportedVideoSizes();
                s = largestCameraSize(vidSizes != null ? vidSizes : params.getSupportedPreviewSizes());
                if (s != null)
                {
                    p.vidWidth = s.width;
                    p.vidHeight = s.height;
                    p.vidRes = s.width * (float) s.height / 1000000f;
                }
                List<String> focus = params.getSupportedFocusModes();
                if (focus != null)
                {
                    // The modes are joined with ", " into one string.
                    p.focusModes = android.text.TextUtils.join(", ", focus);
                }
                List<String> flash = params.getSupportedFlashModes();
                // A flash counts only with more than one mode, or a single mode other than "off";
                // a null list means no flash.
                p.flashSupported = capToInt(flash != null && (flash.size() > 1
                        || (flash.size() == 1 && !Camera.Parameters.FLASH_MODE_OFF.equals(flash.get(0)))));
                // Each capability is stored as one of the singleton's CAP_ codes through capToInt.
                p.videoSnapshotSupported = capToInt(params.isVideoSnapshotSupported());
                p.videoStabilizationSupported = capToInt(params.isVideoStabilizationSupported());
                p.zoomSupported = capToInt(params.isZoomSupported());
                p.smoothZoomSupported = capToInt(params.isSmoothZoomSupported());
                p.autoExposureLockSupported = capToInt(params.isAutoExposureLockSupported());
                p.autoWhiteBalanceLockSupported = capToInt(params.isAutoWhiteBalanceLockSupported());
                // A camera that does not report its focal length throws here.
                p.focalLength = params.getFocalLength();
            }
            catch (RuntimeException e)
            {
                // keeps what was read before the failure
            }
            finally
            {
                // Released whether the reading succeeded or threw, so the camera is free again
                // before the next index is opened.
                if (cam != null)
                {
                    cam.release();
                }
            }
            // Added after the try, so a camera that failed to open still appears with whatever was
            // read.
            list.add(p);
        }
        CameraSingleTon camst = CameraSingleTon.getInstance();
        // The count follows the list's size, which is the number of camera indices.
        camst.cameraList = list;
        camst.cameraCount = list.size();
        camst.cameraChanged = true;
    }

    private static Camera.Size largestCameraSize(List<Camera.Size> sizes)
    {
        // Null for a null or empty list.
        Camera.Size best = null;
        if (sizes != null)
        {
            for (Camera.Size s : sizes)
            {
                // The products are taken in long, and a tie keeps the earlier size.
                if (best == null || (long) s.width * s.height > (long) best.width * best.height)
                {
                    best = s;
                }
            }
        }
        return best;
    }

    private static int capToInt(boolean supported)
    {
        // Maps a support flag to one of the singleton's two CAP_ codes.
        return supported ? CameraSingleTon.CAP_SUPPORTED : CameraSingleTon.CAP_NOT_SUPPORTED;
    }

    /** The sensor type or ID that the vendor's camera driver gives in sysfs, or null. */
    public static String getCameraID(boolean front)
    {
        // The front or rear directory, with the "front_" or "rear_" prefix of its file names.
        String dir = front ? "/sys/class/camera/front/front_" : "/sys/class/camera/rear/rear_";
        String id = readFirstLineFromSystemFile_Str(dir + "camtype");
        // camtype first; a missing or blank one falls back to sensorid.
        if (id == null || id.trim().length() == 0)
        {
            id = readFirstLineFromSystemFile_Str(dir + "sensorid");
        }
        return id == null ? null : id.trim();
    }

    public static String getFingerprintScannerManuf()
    {
        // The first line of the vendor file, untrimmed.
        return readFirstLineFromSystemFile_Str("/sys/class/fingerprint/fingerprint/vendor");
    }

    public static String getFingerprintScannerModel()
    {
        return readFirstLineFromSystemFile_Str("/sys/class/fingerprint/fingerprint/name");
    }

    public static int getUSBDeviceCount()
    {
        // Rescans sysfs on each call.
        return getUSBDevices().size();
    }

    /** The USB devices of /sys/bus/usb/devices (the entries with an idVendor; not interfaces). */
    public static List<USBDevInfo> getUSBDevices()
    {
        List<USBDevInfo> list = new ArrayList<USBDevInfo>();
        // list() gives null where the directory is missing or unreadable, which yields an empty
        // list.
        String[] names = new File("/sys/bus/usb/devices").list();
        if (names == null)
        {
            return list;
        }
        // Sorted so the order is the same on each call, since File.list gives no fixed order.
        Arrays.sort(names);
        for (String name : names)
        {
            String d = "/sys/bus/usb/devices/" + name + "/";
            // Entries without an idVendor file, such as interfaces, are skipped.
            if (!new File(d + "idVendor").exists())
            {
                continue;
            }
            USBDevInfo u = new USBDevInfo();
            u.manuf = readFirstLineFromSystemFile_Str(d + "manufacturer");
            u.prod = readFirstLineFromSystemFile_Str(d + "product");
            u.serial = readFirstLineFromSystemFile_Str(d + "serial");
            u.ver = readFirstLineFromSystemFile_Str(d + "version");
            // The version text is trimmed; the other strings are not.
            u.ver = u.ver == null ? null : u.ver.trim();
            // Ids and class codes are hex in sysfs, hence radix 16; -1 where unreadable.
            u.idVendor = (int) readLongFromSystemFile(d + "idVendor", 16);
            u.idProduct = (int) readLongFromSystemFile(d + "idProduct", 16);
            u.bClass = (int) readLongFromSystemFile(d + "bDeviceClass", 16);
            u.bSubClass = (int) readLongFromSystemFile(d + "bDeviceSubClass", 16);
            u.bProt = (int) readLongFromSystemFile(d + "bDeviceProtocol", 16);
            // Clamped so that unknown is 0 rather than -1.
            u.bcdDev = Math.max((int) readLongFromSystemFile(d + "bcdDevice", 16), 0);
            String speed = readFirstLineFromSystemFile_Str(d + "speed");
            String pwr = readFirstLineFromSystemFile_Str(d + "bMaxPower");
            // The speed file can hold a decimal such as "1.5", so it is parsed as a float and
            // truncated, giving 1.
            try
            {
                // low speed is "1.5"
                u.speed = speed == null ? 0 : (int) Float.parseFloat(speed.trim());
                // Non-digits are removed first, so "500mA" gives 500; an empty result is
                // unparsable and keeps 0.
                u.bMaxPwr = pwr == null ? 0 : Integer.parseInt(pwr.replaceAll("[^0-9]", ""));
            }
            catch (NumberFormatException e)
            {
                // stays unknown
            }
            // Devices are added even when some of their files were missing.
            list.add(u);
        }
        return list;
    }

    /** The USB-IF name of a device class, with the subclass where it has one; "" when unknown. */
    public static String usbClassSubclassProtocolIDToStr(int cls, int sub, int prot)
    {
        // Names follow the USB base class codes; sub and prot refine only classes 0x03, 0x08, 0xE0
        // and 0xEF.
        switch (cls)
        {
            // Class 0 means that each interface declares its own class.
            case 0x00:
                return "Per interface";
            case 0x01:
                return "Audio";
            case 0x02:
                return "Communications";
            case 0x03:
                // Subclass 1 of HID is the boot interface.
                return sub == 1 ? "HID, Boot interface" : "HID";
            case 0x05:
                return "Physical";
            case 0x06:
                return "Image";
            case 0x07:
                return "Printer";
            case 0x08:
                // Subclass codes 1, 2, 4 and 6 have their own text; any other keeps the plain
                // name.
                switch (sub)
                {
                    case 0x01:
                        return "Mass Storage, RBC";
                    case 0x02:
                        return "Mass Storage, ATAPI";
                    case 0x04:
                        return "Mass Storage, UFI";
                    case 0x06:
                        return "Mass Storage, SCSI";
                    default:
                        return "Mass Storage";
                }
            case 0x09:
                return "Hub";
            case 0x0A:
                return "CDC Data";
            case 0x0B:
                return "Smart Card";
            case 0x0D:
                return "Content Security";
            case 0x0E:
                return "Video";
            case 0x0F:
                return "Personal Healthcare";
            case 0x10:
                return "Audio/Video";
            case 0x11:
                return "Billboard";
            case 0x12:
                return "USB Type-C Bridge";
            case 0xDC:
                return "Diagnostic";
            case 0xE0:
                // Subclass 1 with protocol 1 names the Bluetooth controller.
                return (sub == 1 && prot == 1) ? "Wireless Controller, Bluetooth" : "Wireless Controller";
            case 0xEF:
                return (sub == 2 && prot == 1) ? "Miscellaneous, Interface Association" : "Miscellaneous";
            case 0xFE:
                return "Application Specific";
            case 0xFF:
                return "Vendor Specific";
            default:
                // Unlisted classes give "", not null.
                return "";
        }
    }

    /** One entry per device of /sys/bus/pci/devices; the page only counts them. */
    public static List<PCIDevInfo> getPCIDevices()
    {
        // Empty where the directory is missing.
        List<PCIDevInfo> list = new ArrayList<PCIDevInfo>();
        String[] names = new File("/sys/bus/pci/devices").list();
        if (names != null)
        {
            // One empty holder per entry name.
            for (String name : names)
            {
                list.add(new PCIDevInfo());
            }
        }
        return list;
    }

    /** CUDA cores per multiprocessor for a compute capability; 0 when unknown. */
    public static int nVIDIACoresPerSMByCC(int ccMajor, int ccMinor)
    {
        // Chosen by major version, and the minor matters only for 2, 6 and 8: compute capability
        // 3.2 gives 192, 6.0 gives 64, 6.1 gives 128 and 2.1 gives 48.
        switch (ccMajor)
        {
            case 1:
                return 8;
            case 2:
                return ccMinor == 0 ? 32 : 48;
            case 3:
                return 192;
            case 5:
                return 128;
            case 6:
                return ccMinor == 0 ? 64 : 128;
            case 7:
                return 64;
            case 8:
                return ccMinor == 0 ? 64 : 128;
            case 9:
                return 128;
            default:
                // Unlisted majors, such as 4, give 0.
                return 0;
        }
    }

    /** The first of the driver library's usual places that holds the file, or null. */
    private static String findDriverLibrary(String name)
    {
        // 64-bit directories are tried before 32-bit ones, and vendor before system, so the first
        // hit follows that order.
        String[] dirs = {"/vendor/lib64/", "/system/vendor/lib64/", "/system/lib64/", "/vendor/lib/",
                "/system/vendor/lib/", "/system/lib/"};
        for (String dir : dirs)
        {
            // Only existence is tested; the library is not loaded.
            if (new File(dir + name).exists())
            {
                return dir + name;
            }
        }
        return null;
    }

    /*
     * The GPU compute drivers can only be queried through native code, which this app does not
     * have. Where a driver library is present its first device is given with the library's path
     * alone; none of its other values is read.
     */

    public static OpenCLInfoClass detectOpenCLInfo(int platform, int device)
    {
        // Only platform 0, device 0 can return a holder.
        String lib = findDriverLibrary("libOpenCL.so");
        if (lib == null || platform != 0 || device != 0)
        {
            return null;
        }
        OpenCLInfoClass info = new OpenCLInfoClass();
        info.oclLib = lib;
        return info;
    }

    public static CUDAInfoClass detectCUDAInfo(int device)
    {
        String lib = findDriverLibrary("libcuda.so");
        // Only device 0 can return a holder.
        if (lib == null || device != 0)
        {
            return null;
        }
        CUDAInfoClass info = new CUDAInfoClass();
        info.cudaLib = lib;
        return info;
    }

    public static VulkanInfoClass detectVulkanInfo(int device)
    {
        // Only device 0 can return a holder.
        String lib = findDriverLibrary("libvulkan.so");
        if (lib == null || device != 0)
        {
            return null;
        }
        VulkanInfoClass info = new VulkanInfoClass();
        info.vulkanLib = lib;
        // err1 carries a message saying that the values are not read.
        info.err1 = "The Vulkan driver cannot be queried: its values below are not read";
        return info;
    }
}
