package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the device's hardware and system details for the pages: from /proc, /sys, Build and the
 * Android services. A value the device does not expose is unknown: null, 0 or below 0, as each
 * caller expects.
 */
public class SysInfo
{
    // ===================== Common =====================
    // (section start)

    /** The marker Android gives a Build field that it does not know. */
    public static String build_Unknown()
    {
        return Build.UNKNOWN;
    }

    /** The first line of a file, or null where it is missing or unreadable. */
    public static String readFirstLineFromSystemFile_Str(String path)
    {
        try (BufferedReader br = new BufferedReader(new FileReader(path)))
        {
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
        switch (tempSetting)
        {
            case 1:
                return String.format(Locale.US, "%.1f \u00B0F", celsius * 9f / 5f + 32f);
            case 3:
                return String.format(Locale.US, "%.1f K", celsius + 273.15f);
            default:
                return String.format(Locale.US, "%.1f \u00B0C", celsius);
        }
    }

    /** The whole text of a file, or null where it is missing or unreadable. */
    private static String readSystemFile(String path)
    {
        try (BufferedReader br = new BufferedReader(new FileReader(path)))
        {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null)
            {
                sb.append(line).append('\n');
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** The number that a file's first line holds, or -1 where there is none. */
    private static long readLongFromSystemFile(String path)
    {
        String line = readFirstLineFromSystemFile_Str(path);
        try
        {
            return line == null ? -1 : Long.parseLong(line.trim());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    /** A system property such as ro.board.platform, or null where it is not set. */
    private static String getSystemProperty(String key)
    {
        try
        {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null || v.toString().length() == 0 ? null : v.toString();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** One device of the device table: the Build.MODEL values it reports and what it has. */
    private static class DeviceEntry
    {
        final String[] models;
        final String name;
        final int ramType;
        final int lcdType;
        final int lcdWidth;
        final int lcdHeight;
        final float lcdDiagonal;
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

    /** The device table; see the System section for the codes of ramType and lcdType. */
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

    /** This device's entry in the device table (matched on Build.MODEL), or null. */
    private static DeviceEntry findDeviceEntry()
    {
        for (DeviceEntry d : DEVICES)
        {
            for (String model : d.models)
            {
                if (model.equalsIgnoreCase(Build.MODEL))
                {
                    return d;
                }
            }
        }
        return null;
    }


    // (section end: Common)
    // =====================================================

    // ===================== System, Android, Thermal, Sensors, Directories, About =====================
    // (section start)

    public static String build_Manufacturer()
    {
        return Build.MANUFACTURER;
    }

    public static String build_Hardware()
    {
        return Build.HARDWARE;
    }

    private static final String[][] SHARED_MODEL_DEVICES = {{"Nexus 7 (2013)", "flo", "deb"},
            {"Motorola Moto 360", "minnow"}};

    /**
     * The device's marketing name from the device table, or "" for a device it lacks. Also fills
     * SysInfoSingleTon's DB_ fields, which stay unknown (0) for such a device.
     */
    public static String getDeviceModel()
    {
        SysInfoSingleTon st = SysInfoSingleTon.getInstance();
        DeviceEntry d = findDeviceEntry();
        // Entries whose Build.MODEL another device shares (the 2012 Nexus 7, the later Moto 360s)
        // hold only for the Build.DEVICE values that follow their name.
        for (String[] shared : SHARED_MODEL_DEVICES)
        {
            if (d != null && d.name.equals(shared[0]) && !Arrays.asList(shared).contains(Build.DEVICE))
            {
                d = null;
            }
        }
        st.DB_LCD_Diagonal = d == null ? 0f : d.lcdDiagonal;
        if (d == null)
        {
            return "";
        }
        st.DB_RAM_Type = d.ramType;
        st.DB_LCD_Type = d.lcdType;
        st.DB_LCD_Res = d.lcdWidth * d.lcdHeight;
        return d.name;
    }

    public static String getDeviceCodename()
    {
        return Build.DEVICE.equals(Build.UNKNOWN) ? null : Build.DEVICE;
    }

    public static String getBuildPropPlatform()
    {
        return getSystemProperty("ro.board.platform");
    }

    public static String getRILSerialNumber()
    {
        return getSystemProperty("ril.serialnumber");
    }

    /** A value of /proc/meminfo in kB, e.g. for "MemTotal", or -1 where it is missing. */
    private static long readMemInfoKB(String key)
    {
        String meminfo = readSystemFile("/proc/meminfo");
        Matcher m = Pattern.compile("(?m)^" + key + ":\\s*(\\d+)").matcher(meminfo == null ? "" : meminfo);
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Activity a)
    {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        return mi;
    }

    public static long getTotalMemoryMB(Activity a)
    {
        long total = Build.VERSION.SDK_INT >= 16 ? getMemoryInfo(a).totalMem : 0;
        return total > 0 ? total / 1048576 : Math.max(readMemInfoKB("MemTotal") / 1024, 0);
    }

    public static long getAvailMemoryMB(Activity a)
    {
        long avail = getMemoryInfo(a).availMem;
        return avail > 0 ? avail / 1048576 : Math.max(readMemInfoKB("MemAvailable") / 1024, 0);
    }

    /**
     * The installed RAM that the OS total comes from: the smallest module size (256 MB or 384 MB
     * times a power of two) not below it, as the kernel keeps some of the RAM for itself. 0 unknown.
     */
    public static int getInstalledRAM_MB(long totalMB)
    {
        if (totalMB <= 0)
        {
            return 0;
        }
        for (long size = 256; ; size *= 2)
        {
            if (size >= totalMB)
            {
                return (int) size;
            }
            if (size * 3 / 2 >= totalMB)
            {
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
                return null;
        }
    }

    /**
     * 8 TV, 6 square or 7 round watch, else by screen diagonal: 1 phone (below 5.5 inches),
     * 3 phablet (below 7), 2 phone/tablet (a larger screen with telephony), 4 tablet.
     */
    public static int getDeviceType(Activity a)
    {
        if (isRunningOnTvDevice(a))
        {
            return 8;
        }
        if (isRunningOnWatchDevice(a))
        {
            if (Build.VERSION.SDK_INT >= 23)
            {
                return a.getResources().getConfiguration().isScreenRound() ? 7 : 6;
            }
            return 5;
        }
        float diag = SysInfoSingleTon.getInstance().DB_LCD_Diagonal;
        if (diag <= 0)
        {
            DisplayMetrics dm = a.getResources().getDisplayMetrics();
            diag = (float) Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        }
        if (diag < 5.5f)
        {
            return 1;
        }
        if (diag < 7f)
        {
            return 3;
        }
        return a.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 2 : 4;
    }

    /** Mount points of FAT and exFAT volumes (SD cards) under /storage or /mnt, from /proc/mounts. */
    public static ArrayList<String> getSDCardMountPoints()
    {
        ArrayList<String> points = new ArrayList<String>();
        String mounts = readSystemFile("/proc/mounts");
        for (String line : mounts == null ? new String[0] : mounts.split("\n"))
        {
            String[] f = line.split(" ");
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
        Matcher m = Pattern.compile("(\\d+)(?:\\.(\\d+))?").matcher(release == null ? "" : release);
        if (!m.lookingAt())
        {
            return null;
        }
        int major = Integer.parseInt(m.group(1));
        int minor = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        switch (major)
        {
            case 1:
                return minor == 5 ? "Cupcake" : minor == 6 ? "Donut" : null;
            case 2:
                return minor <= 1 ? "Eclair" : minor == 2 ? "Froyo" : "Gingerbread";
            case 3:
                return "Honeycomb";
            case 4:
                return minor == 0 ? "Ice Cream Sandwich" : minor <= 3 ? "Jelly Bean" : "KitKat";
            default:
                return major >= 5 && major - 5 < RELEASE_NAMES.length ? RELEASE_NAMES[major - 5] : null;
        }
    }

    public static boolean isAndroidEmulator()
    {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /** A su binary in the usual places, a test-keys build, or a superuser app installed. */
    public static boolean checkRootedDevice(Activity a)
    {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys"))
        {
            return true;
        }
        for (String dir : new String[] {"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/", "/data/local/xbin/",
                "/data/local/bin/"})
        {
            if (new File(dir + "su").exists())
            {
                return true;
            }
        }
        for (String pkg : new String[] {"eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser",
                "com.topjohnwu.magisk"})
        {
            if (getPackageVersion(a, pkg) != null)
            {
                return true;
            }
        }
        return false;
    }

    /** The version in /proc/version ("Linux version 4.4.21-g..."), or os.version where it is missing. */
    public static String getKernelVersion_New()
    {
        String line = readFirstLineFromSystemFile_Str("/proc/version");
        Matcher m = Pattern.compile("^Linux version (\\S+)").matcher(line == null ? "" : line);
        return m.find() ? m.group(1) : System.getProperty("os.version");
    }

    /** An installed package's versionName, or null where it is not installed. */
    private static String getPackageVersion(Context c, String pkg)
    {
        try
        {
            return c.getPackageManager().getPackageInfo(pkg, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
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
        return Build.VERSION.SDK_INT >= 24 ? conf.getLocales().get(0) : conf.locale;
    }

    /**
     * A temperature file's reading, in m°C, 0.1 °C or °C (told apart by size), in the unit that
     * tempSetting chooses; null where the file is missing or holds no number.
     */
    private static String sysTempToStr(String path, int tempSetting)
    {
        String line = readFirstLineFromSystemFile_Str(path);
        if (line == null)
        {
            return null;
        }
        try
        {
            float t = Float.parseFloat(line.trim());
            float celsius = Math.abs(t) >= 1000 ? t / 1000 : Math.abs(t) >= 200 ? t / 10 : t;
            return temperatureToStr(celsius, tempSetting);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    public static String getTZTemp_Str(int zone, int tempSetting)
    {
        return sysTempToStr("/sys/class/thermal/thermal_zone" + zone + "/temp", tempSetting);
    }

    public static String getTZName_Str_New(int zone)
    {
        return readFirstLineFromSystemFile_Str("/sys/class/thermal/thermal_zone" + zone + "/type");
    }

    public static String getHWMonTemp_Str(int idx, int tempSetting)
    {
        String t = sysTempToStr("/sys/class/hwmon/hwmon" + idx + "/temp1_input", tempSetting);
        return t != null ? t : sysTempToStr("/sys/class/hwmon/hwmon" + idx + "/device/temp1_input", tempSetting);
    }

    public static String getHWMonName_Str_New(int idx)
    {
        String name = readFirstLineFromSystemFile_Str("/sys/class/hwmon/hwmon" + idx + "/name");
        return name != null ? name : readFirstLineFromSystemFile_Str("/sys/class/hwmon/hwmon" + idx + "/device/name");
    }

    /** The first core temperature (temp1_input to temp4_input) of the coretemp driver at hwmon0. */
    public static String getMedfieldCoreTemp_Str_New(int tempSetting)
    {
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
        Intent i = a.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int t = i == null ? Integer.MIN_VALUE : i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
        return t == Integer.MIN_VALUE ? null : temperatureToStr(t / 10f, tempSetting);
    }

    public static String getDirectoryPath(File f)
    {
        return f == null ? null : f.getAbsolutePath();
    }

    /**
     * An event's values with the unit of its sensor type; pressure in the unit that pressSetting
     * chooses (2 mmHg, 3 inHg, any other hPa), temperature in that of tempSetting.
     */
    public static String sensorEventToStr_New(SensorEvent e, int tempSetting, int pressSetting)
    {
        if (e == null || e.sensor == null || e.values == null || e.values.length == 0)
        {
            return null;
        }
        float[] v = e.values;
        String xyz = v.length < 3 ? null : String.format(Locale.US, "%.2f, %.2f, %.2f", v[0], v[1], v[2]);
        switch (e.sensor.getType())
        {
            case Sensor.TYPE_ACCELEROMETER:
            case Sensor.TYPE_GRAVITY:
            case Sensor.TYPE_LINEAR_ACCELERATION:
                return xyz == null ? null : xyz + " m/s\u00B2";
            case Sensor.TYPE_GYROSCOPE:
            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                return xyz == null ? null : xyz + " rad/s";
            case Sensor.TYPE_MAGNETIC_FIELD:
            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                return xyz == null ? null : xyz + " \u00B5T";
            case Sensor.TYPE_ORIENTATION:
                return xyz == null ? null : xyz + " \u00B0";
            case Sensor.TYPE_LIGHT:
                return String.format(Locale.US, "%.1f lx", v[0]);
            case Sensor.TYPE_PROXIMITY:
                return String.format(Locale.US, "%.1f cm", v[0]);
            case Sensor.TYPE_RELATIVE_HUMIDITY:
                return String.format(Locale.US, "%.1f %%", v[0]);
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
            case Sensor.TYPE_TEMPERATURE:
                return temperatureToStr(v[0], tempSetting);
            case Sensor.TYPE_PRESSURE:
                switch (pressSetting)
                {
                    case 2:
                        return String.format(Locale.US, "%.1f mmHg", v[0] * 0.750062f);
                    case 3:
                        return String.format(Locale.US, "%.2f inHg", v[0] * 0.0295300f);
                    default:
                        return String.format(Locale.US, "%.2f hPa", v[0]);
                }
            case Sensor.TYPE_STEP_COUNTER:
                return String.format(Locale.US, "%.0f", v[0]);
            case Sensor.TYPE_HEART_RATE:
                return String.format(Locale.US, "%.0f bpm", v[0]);
            default:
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
        DeviceEntry d = findDeviceEntry();
        return d != null && (d.name.equals("HTC One (E8)") || d.name.equals("HTC One (M8)"));
    }

    private static int uiModeType(Context c)
    {
        return c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    public static boolean isRunningOnWatchDevice(Context c)
    {
        return uiModeType(c) == Configuration.UI_MODE_TYPE_WATCH
                || c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    public static boolean isRunningOnTvDevice(Context c)
    {
        return uiModeType(c) == Configuration.UI_MODE_TYPE_TELEVISION
                || c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static void openWebBrowser(Context c, String url)
    {
        try
        {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException e)
        {
            // no browser installed: nothing to open it with
        }
    }

    // (section end: System, Android, Thermal, Sensors, Directories, About)
    // =====================================================

    // ===================== CPU, Display, Battery =====================
    // (section start)

    public static class ScreenInfo
    {
        public int resX;
        public int resY;
        public int sizeX;
        public int sizeY;
        public float diagSize;
        public int dpi;
    }

    public static class BatteryInfo
    {
        public int status;
        public int health;
        public int powerSource;
        public String level;
        public String temp;
        public String volt;
        public String tech;
        public String chargeCnt_Str;
        public String chargeRate_Str;
        public long chargeRate_uA;
        public String energyCnt_Str;
    }

    public static long getCurrentCPUCoreClock(int core, boolean refresh)
    {
        return 0;
    }

    public static long getMinCPUCoreClock(int core)
    {
        return 0;
    }

    public static long getMaxCPUCoreClock(int core)
    {
        return 0;
    }

    public static String extractCacheFromStr_New(String caches, String id)
    {
        return null;
    }

    public static String getCPULoad_Str_New()
    {
        return null;
    }

    public static String getSoCModel_Str_New()
    {
        return null;
    }

    public static String getSoCCodename_Str_New()
    {
        return null;
    }

    public static String getCPUCoreArchitecture_Str_New()
    {
        return null;
    }

    public static int getSoCProcess()
    {
        return 0;
    }

    public static int getCPUInstructionSet()
    {
        return 0;
    }

    public static int getCPUCoreCount()
    {
        return 0;
    }

    public static String getCPUCaches_New()
    {
        return null;
    }

    public static String getCPUScalingGovernor_New(int core)
    {
        return null;
    }

    public static String ABIsToStr_New(String[] abis)
    {
        return null;
    }

    public static int getSoCModel_Cached()
    {
        return 0;
    }

    public static long getCurrentGPUClock_MHz()
    {
        return 0;
    }

    public static long[] getGPUClockRange_MHz()
    {
        return null;
    }

    public static int getGPUUtilization()
    {
        return 0;
    }

    public static int getGPUVolt()
    {
        return 0;
    }

    public static int[] screenResolutionWorkarounds(int w, int h)
    {
        return null;
    }

    public static String decodeLCDType(int type)
    {
        return null;
    }

    public static String getLCDPanelID()
    {
        return null;
    }

    public static float[] screenDpiWorkarounds(float xdpi, float ydpi)
    {
        return null;
    }

    public static String build_Model_UC()
    {
        return null;
    }

    public static ScreenInfo get2ndScreenInfo()
    {
        return null;
    }

    public static String getGPURenderer()
    {
        return null;
    }

    public static String getGPUModel_New()
    {
        return null;
    }

    public static String getGPUArchitecture_New()
    {
        return null;
    }

    public static int getAdrenoALUCount()
    {
        return 0;
    }

    public static int getMaliGPUCoreCount()
    {
        return 0;
    }

    public static int getTegraCUDACoreCount()
    {
        return 0;
    }

    public static int getTegraTMUCount()
    {
        return 0;
    }

    public static int getTegraROPCount()
    {
        return 0;
    }

    public static String getGPUScalingGovernor()
    {
        return null;
    }

    public static int getOpenGLESVersion(Activity a)
    {
        return 0;
    }

    public static BatteryInfo getBatteryInfo(Activity a, int tempSetting, boolean b3, boolean b4)
    {
        return null;
    }

    public static long[] getBatteryCapacity(Activity a)
    {
        return null;
    }

    // (section end: CPU, Display, Battery)
    // =====================================================

    // ===================== Network =====================
    // (section start)

    public static boolean detectDualSim51(TelephonyManager tm)
    {
        return false;
    }

    public static boolean detectDualSimDs(TelephonyManager tm)
    {
        return false;
    }

    public static boolean detectDualSimGemini(TelephonyManager tm)
    {
        return false;
    }

    public static boolean detectDualSimKarbonn(TelephonyManager tm)
    {
        return false;
    }

    public static int getSimCount(TelephonyManager tm, LastNetState lns)
    {
        return 0;
    }

    public static int getSimState_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return 0;
    }

    public static int getPhoneType_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return 0;
    }

    public static String getNetworkOperatorName_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static String getNetworkOperator_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static String getNetworkCountryIso_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static String getSimOperatorName_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static String getSimOperator_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static String getSimCountryIso_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return null;
    }

    public static boolean hasIccCard_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return false;
    }

    public static int getCellularNetType(TelephonyManager tm, int slot, LastNetState lns)
    {
        return 0;
    }

    public static int getCellularDataState(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        return 0;
    }

    public static int getCellularDataActivity(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        return 0;
    }

    public static boolean getCellularRoaming(TelephonyManager tm, int slot, LastNetState lns)
    {
        return false;
    }

    public static String ipv4AddressToStr(int ip)
    {
        return null;
    }

    public static String getIPv6AddressForIPv4Addr(int ip)
    {
        return null;
    }

    public static boolean isAsusNexus7_2013()
    {
        return false;
    }

    public static boolean isLGG3()
    {
        return false;
    }

    public static boolean isOnePlusOne()
    {
        return false;
    }

    public static boolean isSamsungGalaxyS5()
    {
        return false;
    }

    public static boolean isSamsungGalaxyS6()
    {
        return false;
    }

    public static boolean isSamsungGalaxyS6Edge()
    {
        return false;
    }

    // (section end: Network)
    // =====================================================

    // ===================== Devices =====================
    // (section start)

    public static class USBDevInfo
    {
        public String manuf;
        public String prod;
        public String serial;
        public String ver;
        public int idVendor = -1;
        public int idProduct = -1;
        public int bClass = -1;
        public int bSubClass = -1;
        public int bProt = -1;
        public int bcdDev;
        public int speed;
        public int bMaxPwr;
    }

    public static class PCIDevInfo
    {
    }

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

    public static class CUDAInfoClass
    {
        public int asyncEngines;
        public int clockRate;
        public int computeCapMaj;
        public int computeCapMin;
        public int computeMode;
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
        public String vulkanLib;
    }

    public static void detectInitCameraInfo()
    {
    }

    public static String getCameraID(boolean front)
    {
        return null;
    }

    public static String getFingerprintScannerManuf()
    {
        return null;
    }

    public static String getFingerprintScannerModel()
    {
        return null;
    }

    public static int getUSBDeviceCount()
    {
        return 0;
    }

    public static List<USBDevInfo> getUSBDevices()
    {
        return null;
    }

    public static String usbClassSubclassProtocolIDToStr(int cls, int sub, int prot)
    {
        return null;
    }

    public static List<PCIDevInfo> getPCIDevices()
    {
        return null;
    }

    public static int nVIDIACoresPerSMByCC(int ccMajor, int ccMinor)
    {
        return 0;
    }

    public static OpenCLInfoClass detectOpenCLInfo(int platform, int device)
    {
        return null;
    }

    public static CUDAInfoClass detectCUDAInfo(int device)
    {
        return null;
    }

    public static VulkanInfoClass detectVulkanInfo(int device)
    {
        return null;
    }

    // (section end: Devices)
    // =====================================================
}
