package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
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

    /**
     * Fills CameraSingleTon with one CameraProp per camera from android.hardware.Camera. Each
     * camera is opened to read its parameters; a camera that cannot be opened keeps only its
     * facing.
     */
    public static void detectInitCameraInfo()
    {
        List<CameraSingleTon.CameraProp> list = new ArrayList<CameraSingleTon.CameraProp>();
        int count = 0;
        try
        {
            count = Camera.getNumberOfCameras();
        }
        catch (RuntimeException e)
        {
            count = 0;
        }
        for (int i = 0; i < count; i++)
        {
            CameraSingleTon.CameraProp p = new CameraSingleTon.CameraProp();
            Camera cam = null;
            try
            {
                Camera.CameraInfo ci = new Camera.CameraInfo();
                Camera.getCameraInfo(i, ci);
                p.facing = ci.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? CameraSingleTon.FACING_REAR
                        : ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraSingleTon.FACING_FRONT
                        : CameraSingleTon.FACING_UNKNOWN;
                cam = Camera.open(i);
                Camera.Parameters params = cam.getParameters();
                Camera.Size s = largestCameraSize(params.getSupportedPictureSizes());
                if (s != null)
                {
                    p.picWidth = s.width;
                    p.picHeight = s.height;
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
                    p.focusModes = android.text.TextUtils.join(", ", focus);
                }
                List<String> flash = params.getSupportedFlashModes();
                p.flashSupported = capToInt(flash != null && (flash.size() > 1
                        || (flash.size() == 1 && !Camera.Parameters.FLASH_MODE_OFF.equals(flash.get(0)))));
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
                if (cam != null)
                {
                    cam.release();
                }
            }
            list.add(p);
        }
        CameraSingleTon camst = CameraSingleTon.getInstance();
        camst.cameraList = list;
        camst.cameraCount = list.size();
        camst.cameraChanged = true;
    }

    private static Camera.Size largestCameraSize(List<Camera.Size> sizes)
    {
        Camera.Size best = null;
        if (sizes != null)
        {
            for (Camera.Size s : sizes)
            {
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
        return supported ? CameraSingleTon.CAP_SUPPORTED : CameraSingleTon.CAP_NOT_SUPPORTED;
    }

    /** The sensor type or ID that the vendor's camera driver gives in sysfs, or null. */
    public static String getCameraID(boolean front)
    {
        String dir = front ? "/sys/class/camera/front/front_" : "/sys/class/camera/rear/rear_";
        String id = readFirstLineFromSystemFile_Str(dir + "camtype");
        if (id == null || id.trim().length() == 0)
        {
            id = readFirstLineFromSystemFile_Str(dir + "sensorid");
        }
        return id == null ? null : id.trim();
    }

    public static String getFingerprintScannerManuf()
    {
        return readFirstLineFromSystemFile_Str("/sys/class/fingerprint/fingerprint/vendor");
    }

    public static String getFingerprintScannerModel()
    {
        return readFirstLineFromSystemFile_Str("/sys/class/fingerprint/fingerprint/name");
    }

    public static int getUSBDeviceCount()
    {
        return getUSBDevices().size();
    }

    /** The USB devices of /sys/bus/usb/devices (the entries with an idVendor; not interfaces). */
    public static List<USBDevInfo> getUSBDevices()
    {
        List<USBDevInfo> list = new ArrayList<USBDevInfo>();
        String[] names = new File("/sys/bus/usb/devices").list();
        if (names == null)
        {
            return list;
        }
        Arrays.sort(names);
        for (String name : names)
        {
            String d = "/sys/bus/usb/devices/" + name + "/";
            if (!new File(d + "idVendor").exists())
            {
                continue;
            }
            USBDevInfo u = new USBDevInfo();
            u.manuf = readFirstLineFromSystemFile_Str(d + "manufacturer");
            u.prod = readFirstLineFromSystemFile_Str(d + "product");
            u.serial = readFirstLineFromSystemFile_Str(d + "serial");
            u.ver = readFirstLineFromSystemFile_Str(d + "version");
            u.ver = u.ver == null ? null : u.ver.trim();
            u.idVendor = readHexFromSystemFile(d + "idVendor");
            u.idProduct = readHexFromSystemFile(d + "idProduct");
            u.bClass = readHexFromSystemFile(d + "bDeviceClass");
            u.bSubClass = readHexFromSystemFile(d + "bDeviceSubClass");
            u.bProt = readHexFromSystemFile(d + "bDeviceProtocol");
            u.bcdDev = Math.max(readHexFromSystemFile(d + "bcdDevice"), 0);
            String speed = readFirstLineFromSystemFile_Str(d + "speed");
            String pwr = readFirstLineFromSystemFile_Str(d + "bMaxPower");
            try
            {
                // low speed is "1.5"
                u.speed = speed == null ? 0 : (int) Float.parseFloat(speed.trim());
                u.bMaxPwr = pwr == null ? 0 : Integer.parseInt(pwr.replaceAll("[^0-9]", ""));
            }
            catch (NumberFormatException e)
            {
                // stays unknown
            }
            list.add(u);
        }
        return list;
    }

    /** A hexadecimal number in a file's first line, or -1. */
    private static int readHexFromSystemFile(String path)
    {
        String line = readFirstLineFromSystemFile_Str(path);
        try
        {
            return line == null ? -1 : Integer.parseInt(line.trim(), 16);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    /** The USB-IF name of a device class, with the subclass where it has one; "" when unknown. */
    public static String usbClassSubclassProtocolIDToStr(int cls, int sub, int prot)
    {
        switch (cls)
        {
            case 0x00:
                return "Per interface";
            case 0x01:
                return "Audio";
            case 0x02:
                return "Communications";
            case 0x03:
                return sub == 1 ? "HID, Boot interface" : "HID";
            case 0x05:
                return "Physical";
            case 0x06:
                return "Image";
            case 0x07:
                return "Printer";
            case 0x08:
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
                return (sub == 1 && prot == 1) ? "Wireless Controller, Bluetooth" : "Wireless Controller";
            case 0xEF:
                return (sub == 2 && prot == 1) ? "Miscellaneous, Interface Association" : "Miscellaneous";
            case 0xFE:
                return "Application Specific";
            case 0xFF:
                return "Vendor Specific";
            default:
                return "";
        }
    }

    /** One entry per device of /sys/bus/pci/devices; the page only counts them. */
    public static List<PCIDevInfo> getPCIDevices()
    {
        List<PCIDevInfo> list = new ArrayList<PCIDevInfo>();
        String[] names = new File("/sys/bus/pci/devices").list();
        if (names != null)
        {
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
                return 0;
        }
    }

    /** The first of the driver library's usual places that holds the file, or null. */
    private static String findDriverLibrary(String name)
    {
        String[] dirs = {"/vendor/lib64/", "/system/vendor/lib64/", "/system/lib64/", "/vendor/lib/",
                "/system/vendor/lib/", "/system/lib/"};
        for (String dir : dirs)
        {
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
        String lib = findDriverLibrary("libvulkan.so");
        if (lib == null || device != 0)
        {
            return null;
        }
        VulkanInfoClass info = new VulkanInfoClass();
        info.vulkanLib = lib;
        info.err1 = "The Vulkan driver cannot be queried: its values below are not read";
        return info;
    }

    // (section end: Devices)
    // =====================================================
}
