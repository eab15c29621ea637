package com.syletia.phonecheckhardwareinfo.Info;

/**
 * Values that SysInfo detects once and the pages share. The Max*Idx bounds are written by the
 * pages that find the sensors and cores; -1 means none found yet.
 */
public class SysInfoSingleTon
{
    private static SysInfoSingleTon instance;

    public static class ARMCPUInfo
    {
        public int variant = -1;
        public int rev = -1;
    }

    public int Sensor_MaxTZSensorIdx = -1;
    public int Sensor_MaxHWMonSensorIdx = -1;
    public int CPUCoreClk_MaxCoreIdx = -1;

    public boolean CPUInfo_isARM;
    public boolean CPUInfo_isX86;
    public boolean CPUInfo_isX86_AMD;
    public boolean CPUInfo_isX86_Intel;
    public boolean CPUInfo_isX86_VIA;
    public ARMCPUInfo CPUInfo_ARM_CPUInfo = new ARMCPUInfo();
    public String CPUInfo_ARM_Features;
    public int CPUInfo_x86_CPUIDRev;
    public int CPUInfo_x86_LogicalCPUs;
    public int CPUInfo_x86_CoreCount;

    /** The device table's entry for this device; "" until found, and for a device it lacks. */
    public String DB_Device_Model = "";
    public int DB_RAM_Type;
    public int DB_LCD_Type;
    public int DB_LCD_Res;
    /** Inches; below 0 until getDeviceModel() has looked the device up. */
    public float DB_LCD_Diagonal = -1f;
    public boolean isRoundWatch;

    public String OGLES_Vendor;
    public String OGLES_Version;
    public String OGLES_Extensions;

    public static synchronized SysInfoSingleTon getInstance()
    {
        if (instance == null)
        {
            instance = new SysInfoSingleTon();
        }
        return instance;
    }
}
