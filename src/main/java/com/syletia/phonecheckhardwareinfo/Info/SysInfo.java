package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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

    /**
     * The device's marketing name from the device table, or "" for a device it lacks. Also fills
     * SysInfoSingleTon's DB_ fields, which stay unknown (0) for such a device.
     */
    public static String getDeviceModel()
    {
        SysInfoSingleTon st = SysInfoSingleTon.getInstance();
        DeviceEntry d = findDeviceEntry();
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
        return null;
    }

    public static String getBuildPropPlatform()
    {
        return null;
    }

    public static String getRILSerialNumber()
    {
        return null;
    }

    public static long getTotalMemoryMB(Activity a)
    {
        return 0;
    }

    public static long getAvailMemoryMB(Activity a)
    {
        return 0;
    }

    public static int getInstalledRAM_MB(long totalMB)
    {
        return 0;
    }

    public static String decodeRAMType(int type)
    {
        return null;
    }

    public static int getDeviceType(Activity a)
    {
        return 0;
    }

    public static ArrayList<String> getSDCardMountPoints()
    {
        return null;
    }

    public static String decodeAndroidRelease_New(String release)
    {
        return null;
    }

    public static boolean isAndroidEmulator()
    {
        return false;
    }

    public static boolean checkRootedDevice(Activity a)
    {
        return false;
    }

    public static String getKernelVersion_New()
    {
        return null;
    }

    public static String getGooglePlayServicesVersion(Activity a)
    {
        return null;
    }

    public static String getAndroidWearVersion(Activity a)
    {
        return null;
    }

    public static Locale getAndroidLocale(Activity a)
    {
        return null;
    }

    public static String getTZTemp_Str(int zone, int tempSetting)
    {
        return null;
    }

    public static String getTZName_Str_New(int zone)
    {
        return null;
    }

    public static String getHWMonTemp_Str(int idx, int tempSetting)
    {
        return null;
    }

    public static String getHWMonName_Str_New(int idx)
    {
        return null;
    }

    public static String getMedfieldCoreTemp_Str_New(int tempSetting)
    {
        return null;
    }

    public static String getBatteryTemp_Str_New(Activity a, int tempSetting)
    {
        return null;
    }

    public static String getDirectoryPath(File f)
    {
        return null;
    }

    public static String sensorEventToStr_New(SensorEvent e, int tempSetting, int pressSetting)
    {
        return null;
    }

    public static boolean isHTCOneE8_M8()
    {
        return false;
    }

    public static boolean isRunningOnWatchDevice(Context c)
    {
        return false;
    }

    public static boolean isRunningOnTvDevice(Context c)
    {
        return false;
    }

    public static void openWebBrowser(Context c, String url)
    {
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

    /** API 24+ with more than one SIM slot: each slot is read through its subscription. */
    public static boolean detectDualSim51(TelephonyManager tm)
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && tm.getPhoneCount() > 1;
    }

    /** Vendor firmware with per-slot "...Ds(int)" methods on TelephonyManager. */
    public static boolean detectDualSimDs(TelephonyManager tm)
    {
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
        return hasMethod(TelephonyManager.class, "getDefault");
    }

    private static boolean hasMethod(Class<?> c, String name)
    {
        try
        {
            c.getMethod(name, int.class);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** Number of SIM slots, 1 to 4: the phone count for method 5, two for the vendor methods. */
    public static int getSimCount(TelephonyManager tm, LastNetState lns)
    {
        int n = lns.dualSimMethod == LastNetState.DUALSIMMETHOD_51 ? tm.getPhoneCount() : 2;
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
            TelephonyManager t = tm;
            switch (lns.dualSimMethod)
            {
                case LastNetState.DUALSIMMETHOD_DS:
                    return tm.getClass().getMethod(name + "Ds", int.class).invoke(tm, slot);
                case LastNetState.DUALSIMMETHOD_GEMINI:
                    return tm.getClass().getMethod(name + "Gemini", int.class).invoke(tm, slot);
                case LastNetState.DUALSIMMETHOD_KARBONN:
                    t = (TelephonyManager) TelephonyManager.class.getMethod("getDefault", int.class).invoke(null, slot);
                    break;
                case LastNetState.DUALSIMMETHOD_51:
                    int subId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? SubscriptionManager.getSubscriptionId(slot)
                        : ((int[]) SubscriptionManager.class.getMethod("getSubId", int.class).invoke(null, slot))[0];
                    t = subId >= 0 ? tm.createForSubscriptionId(subId) : null;
                    break;
            }
            return t == null ? null : TelephonyManager.class.getMethod(name).invoke(t);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static int perSlotInt(TelephonyManager tm, int slot, LastNetState lns, String name, int unknown)
    {
        Object o = perSlot(tm, slot, lns, name);
        return o instanceof Integer ? (Integer) o : unknown;
    }

    public static int getSimState_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        // A slot without an active subscription still has a state (absent, locked).
        if (lns.dualSimMethod == LastNetState.DUALSIMMETHOD_51 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return tm.getSimState(slot);
        return perSlotInt(tm, slot, lns, "getSimState", TelephonyManager.SIM_STATE_UNKNOWN);
    }

    public static int getPhoneType_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
        return perSlotInt(tm, slot, lns, "getPhoneType", -1);
    }

    public static String getNetworkOperatorName_PerSlot(TelephonyManager tm, int slot, LastNetState lns)
    {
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
        return Boolean.TRUE.equals(perSlot(tm, slot, lns, "hasIccCard"));
    }

    public static int getCellularNetType(TelephonyManager tm, int slot, LastNetState lns)
    {
        return perSlotInt(tm, slot, lns, "getNetworkType", TelephonyManager.NETWORK_TYPE_UNKNOWN);
    }

    public static int getCellularDataState(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        return perSlotInt(tm, slot, lns, "getDataState", -1);
    }

    public static int getCellularDataActivity(TelephonyManager tm, SubscriptionManager sm, int slot, LastNetState lns)
    {
        return perSlotInt(tm, slot, lns, "getDataActivity", -1);
    }

    public static boolean getCellularRoaming(TelephonyManager tm, int slot, LastNetState lns)
    {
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
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByAddress(
                new byte[] {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)}));
            if (ni != null)
            {
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                {
                    if (a instanceof Inet6Address)
                        return a.getHostAddress().replaceAll("%.*", "");
                }
            }
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public static boolean isAsusNexus7_2013()
    {
        return Build.DEVICE.equals("flo") || Build.DEVICE.equals("deb");
    }

    public static boolean isLGG3()
    {
        return Build.DEVICE.equals("g3") || Build.MODEL.startsWith("LG-D85");
    }

    public static boolean isOnePlusOne()
    {
        return Build.MODEL.equals("A0001") || Build.DEVICE.equals("bacon");
    }

    public static boolean isSamsungGalaxyS5()
    {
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
