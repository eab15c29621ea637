/*
 * Builds the display and GPU rows of an info list and keeps a few of them live. populatePage reads
 * screen size, density, refresh rate and orientation from the Activity's WindowManager and
 * Resources. Measured resolution and dpi can be overridden by SysInfo workarounds and by the
 * SysInfoSingleTon database fields, and GPU, OpenGL ES and second-screen rows are then appended,
 * each only when its value is present. The current GPU clock, utilization and voltage rows are
 * tagged 2015, 2045 and 2047, and refreshPage finds them by those tags to rewrite their values, so
 * populatePage must run before refreshPage has anything to update.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.syletia.phonecheckhardwareinfo.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public class InfoPage_Display extends InfoPage {

/**
 * Source of the WindowManager, the Resources and all localized strings; populatePage and both
 * formatting helpers dereference it directly, so it must be non-null.
 */
Activity activity;

public InfoPage_Display(ArrayList<ListItem> _MyItemList, Activity _activity)
{
    super(_MyItemList);
    activity = _activity;
}

/**
 * Formats the current GPU clock as a number followed by the MHz unit, e.g. 600 gives "600 MHz"; a
 * reading of zero or below gives the fixed text "1.0". The result is never empty, which
 * populatePage relies on when adding the 2015 row.
 */
private String getCurrentGPUClock_Str()
{
    String retStr = "1.0";
    
    if (SysInfo.getCurrentGPUClock_MHz() <= 0)
        retStr = "1.0";
    else
        retStr = String.format("%d %s", 
                SysInfo.getCurrentGPUClock_MHz(),
                activity.getString(R.string.unit_mhz));
    
    return retStr;
}

/**
 * Formats SysInfo's two-element range as "min - max MHz", e.g. {200, 650} gives "200 - 650 MHz"; a
 * null range gives "1.0". Each element is read through its own SysInfo call.
 */
private String getGPUClockRange_Str()
{
    String retStr = "1.0";
    
    if (SysInfo.getGPUClockRange_MHz() == null)
        retStr = "1.0";
    else
        retStr = String.format("%d - %d %s", 
                SysInfo.getGPUClockRange_MHz()[0],
                SysInfo.getGPUClockRange_MHz()[1],
                activity.getString(R.string.unit_mhz));
    
    return retStr;
}

/**
 * Re-reads the three live GPU values and writes them into the rows populatePage tagged 2015, 2045
 * and 2047. A row that was never added is skipped, for instance when utilization was negative at
 * populate time. Returns true when at least one value text differs from what was shown, so the
 * caller can decide whether to redraw.
 */
public boolean refreshPage()
{
    ListItem item;
    String newValue;
    boolean listchanged = false;
    
    // Current GPU clock
    item = pFindItem(2015);
    if (item != null) {
        newValue = getCurrentGPUClock_Str();
        if (!item.value.equals(newValue)) {
            item.value = newValue;
            listchanged = true;
        }
    }
    
    // GPU utilization
    item = pFindItem(2045);
    if (item != null) {
        // Utilization of 0 or more is shown as a percentage, e.g. 37 gives "37 %", where the
        // doubled percent sign emits a literal %; negative readings become "1.0".
        if (SysInfo.getGPUUtilization() >= 0)
            newValue = String.format("%d %%", 
                                    SysInfo.getGPUUtilization());
        else
            newValue = "1.0";
        
        if (!item.value.equals(newValue)){
            item.value = newValue;
            listchanged = true;
        }
    }
    
    // GPU voltage
    item = pFindItem(2047);
    if (item != null) {
        // Only positive voltages are formatted as millivolts, matching the populate-time rule that
        // adds this row only for a positive voltage; zero or below becomes "1.0".
        if (SysInfo.getGPUVolt() > 0)
            newValue = String.format("%d mV", 
                                    SysInfo.getGPUVolt());
        else
            newValue = "1.0";
        
        if (!item.value.equals(newValue)){
            item.value = newValue;
            listchanged = true;
        }
    }
    
    
    return listchanged;
}

/**
 * Appends rows in display order and increments row once per added item, so row indices stay
 * contiguous even when entries are skipped. Screen-derived rows are added only when both the
 * Display and the DisplayMetrics were obtained.
 */
public void populatePage()
{
    int row = 0;
    int screen_w = 0;
    int screen_h = 0;
    float xdpi = 0;
    float ydpi = 0;
    
    SysInfoSingleTon sysInfoST = SysInfoSingleTon.getInstance();
    
    WindowManager mWindowManager = activity.getWindowManager();
    Resources mResources = activity.getResources();
    Display mDisplay = null;
    DisplayMetrics mDisplayMetrics = null;
    Configuration mConfiguration = null;
    
    if (mWindowManager != null)
        mDisplay = mWindowManager.getDefaultDisplay();
    if (mResources != null) {
        mDisplayMetrics = mResources.getDisplayMetrics();
        mConfiguration = mResources.getConfiguration();
    }
    
    if (mDisplay != null && mDisplayMetrics != null) {
        xdpi = mDisplayMetrics.xdpi;
        ydpi = mDisplayMetrics.ydpi;
        
        // From API 17 the real size of the whole display is used rather than the app-usable pixel
        // size in DisplayMetrics.
        if (Build.VERSION.SDK_INT >= 17) { // API17 4.2 JB
            Point realSize = new Point();
            
            mDisplay.getRealSize(realSize); // API 17

            screen_w = realSize.x;
            screen_h = realSize.y;
        } else if (Build.VERSION.SDK_INT >= 14) { // API14 4.0 ICS
            // On API 14 to 16 the raw size is read by reflection on getRawWidth and getRawHeight;
            // any exception, such as a missing method, falls back to the DisplayMetrics pixel
            // size.
            try {
                Method mGetRawW = 
                        Display.class.getMethod("getRawWidth");
                Method mGetRawH = 
                        Display.class.getMethod("getRawHeight");
                screen_w = (Integer)mGetRawW.invoke(mDisplay);
                screen_h = (Integer)mGetRawH.invoke(mDisplay);
            } catch (Exception e) {
                screen_w = mDisplayMetrics.widthPixels;
                screen_h = mDisplayMetrics.heightPixels;
            }
        } else {
            screen_w = mDisplayMetrics.widthPixels;
            screen_h = mDisplayMetrics.heightPixels;
        }
        
        // Do the workarounds
        int[] resFixed = SysInfo.screenResolutionWorkarounds(screen_w, screen_h);
        // Workaround values replace the measured resolution only when SysInfo returns exactly two
        // positive numbers; a null or partial result leaves the measurement untouched.
        if (resFixed != null && resFixed.length == 2) {
            if (resFixed[0] > 0 && resFixed[1] > 0) {
                screen_w = resFixed[0];
                screen_h = resFixed[1];
            }
        }
        
        addListItem(activity.getString(R.string.display_page_screen_resolution),
                String.format("%d %s %d", 
                        screen_w, 
                        activity.getString(R.string.resolution_x_separator),
                        screen_h),
                0, row++);
        
        // LCD type
        if (sysInfoST.DB_LCD_Diagonal < 0) {
            // DB = database
            SysInfo.getDeviceModel();
        }
        
        String lcdType = SysInfo.decodeLCDType(sysInfoST.DB_LCD_Type);
        if (lcdType != null && lcdType.length() > 0) {
            addListItem(
                    activity.getString(R.string.battery_page_technology),
                    lcdType, 0, row++);
        }
        
        // panel_id
        String panelID = SysInfo.getLCDPanelID();
        if (panelID != null && panelID.length() > 0)
            addListItem(activity.getString(R.string.display_page_panel_id),
                    panelID, 0, row++);
        
        // DPI

        int dpiX = Math.round(xdpi);
        int dpiY = Math.round(ydpi);
        // First a check for unsupported DPI
        if (dpiX < 100 || dpiY < 100 ||
                dpiX == 159 || dpiY == 159 ||
                dpiX == 160 || dpiY == 160 ||  // 160 mdpi
                dpiX == 240 || dpiY == 240 ||  // 240 hdpi
                dpiX == 320 || dpiY == 320 ||  // 320 xhdpi
                dpiX == 480 || dpiY == 480 ||  // 480 xxhdpi
                dpiX == 640 || dpiY == 640) {  // 640 xxxhdpi
            // A reported dpi below 100, or equal to 159 or one of the listed bucket values on
            // either axis, is discarded by zeroing both axes. Unless the database or the dpi
            // workarounds supply values next, the size, diagonal and density rows are then
            // skipped, because they require dpi above 1.
            xdpi = 0;
            ydpi = 0;
        }
        
        // Derive the dpi from the database diagonal when the resolution matches
        if (screen_w > 0 && screen_h > 0 && sysInfoST.DB_LCD_Res > 0 &&
                sysInfoST.DB_LCD_Diagonal > 0) {
            // The database diagonal is used only when its stored pixel count equals the measured
            // one. Example: 1080 x 1920 gives 2073600; with a 5.0 inch diagonal, sqrt(1080^2 +
            // 1920^2) = 2202.9, so both axes get 440.6 dpi, replacing any reported value.
            if ((screen_w*screen_h) == sysInfoST.DB_LCD_Res) {
                float dbDpi=(float)(Math.sqrt(screen_w*screen_w+screen_h*screen_h)/
                        sysInfoST.DB_LCD_Diagonal);
                if (dbDpi > 1) {
                    xdpi = dbDpi;
                    ydpi = dbDpi;
                }
            }
        }
        
        // Do DPI workarounds
        float[] dpiFixed = SysInfo.screenDpiWorkarounds(xdpi, ydpi);
        // As with resolution, the dpi workaround takes over only when it returns two positive
        // values.
        if (dpiFixed != null && dpiFixed.length == 2) {
            if (dpiFixed[0] > 0 && dpiFixed[1] > 0) {
                xdpi = dpiFixed[0];
                ydpi = dpiFixed[1];
            }
        }

        // Screen size in inches
        if (screen_w > 0 && screen_h > 0 && 
                xdpi > 1 && ydpi > 1){
            // Physical sizes come from pixels divided by dpi, converted to millimetres. At 1080 x
            // 1920 and 440.6 dpi this gives about 62.3 x 110.7 mm, and the diagonal sqrt(62.3^2 +
            // 110.7^2) / 25.4 comes to about 5.0 inches.
            float xSize_mm = (float)screen_w / xdpi * 25.4f;
            float ySize_mm = (float)screen_h / ydpi * 25.4f;
            float diag_in = (float)Math.sqrt(xSize_mm*xSize_mm + 
                    ySize_mm*ySize_mm) / 25.4f;
            
            String model = SysInfo.build_Model_UC();
            
            boolean isWatch = false;
            // A device counts as a round watch from the singleton flag or from three model names
            // compared against the upper-cased build model; watches get a single width followed by
            // the circle label instead of width x height.
            if (sysInfoST.isRoundWatch || 
                    model.equals("G WATCH R") ||
                    model.equals("G WATCH URBANE") ||
                    model.equals("MOTO 360"))
                isWatch = true;
            
            if (xSize_mm > 0 && ySize_mm > 0) {
                String sizeStr = "";
                if (isWatch) {
                    sizeStr = String.format(
                            "%d %s %s", 
                            Math.round(xSize_mm),
                            activity.getString(R.string.unit_mm),
                            activity.getString(R.string.display_page_circle));
                } else {
                    sizeStr = String.format(
                            "%d %s %s %d %s", 
                            Math.round(xSize_mm),
                            activity.getString(R.string.unit_mm),
                            activity.getString(R.string.resolution_x_separator),
                            Math.round(ySize_mm),
                            activity.getString(R.string.unit_mm));
                }
                addListItem(activity.getString(R.string.display_page_screen_size),
                        sizeStr, 0, row++);
            }
            
            if (diag_in > 0) {
                
                // For round watches the "diagonal" is the diameter
                // so we'll put in the small side in inches instead
                float displayInches = diag_in;
                if (isWatch) {
                    displayInches = xSize_mm / 25.4f;
                }
                
                String ss = "%.1f %s";
                // One decimal is shown when the value rounded to hundredths ends in zero, two
                // otherwise: 5.0 gives 500, remainder 0, so "5.0"; 5.46 gives 546, remainder 6, so
                // "5.46".
                if ((Math.round(displayInches * 100f) % 10) != 0)
                    ss = "%.2f %s";
                
                addListItem(
                        activity.getString(R.string.display_page_screen_diagonal),
                        String.format(ss, 
                                (Math.round(displayInches*100f)/100f),
                                activity.getString(R.string.unit_inches)),
                        0, row++);
                
                // Density is recomputed as diagonal pixels over diagonal inches, using diag_in
                // even for watches, so it follows the possibly adjusted dpi; e.g. 2202.9 / 5.0
                // rounds to 441.
                float dens = (float)Math.sqrt(screen_w*screen_w+screen_h*screen_h)/
                        diag_in;
                String dpijustone = String.format("%d %s", 
                        Math.round(dens),
                        activity.getString(R.string.unit_dpi));
                
                // Try getting the textual dpi
                String densStr = "";
                // densityDpi is the resource density bucket, separate from the measured density
                // above. Unlisted values keep the empty default, so no suffix is appended.
                switch (mDisplayMetrics.densityDpi) {
                case 640:
                    densStr = "xxxhdpi";
                    break;
                case 480:
                    densStr = "xxhdpi";
                    break;
                case 320:
                    densStr = "xhdpi";
                    break;
                case 240:
                    densStr = "hdpi";
                    break;
                case 213:
                    densStr = "tvdpi";
                    break;
                case 160:
                    densStr = "mdpi";
                    break;
                case 120:
                    densStr = "ldpi";
                    break;
                }
                
                if (densStr.length() > 0)
                    dpijustone = dpijustone + " (" + densStr + ")";
                
                addListItem(
                        activity.getString(R.string.display_page_pixel_density),
                        dpijustone, 0, row++);
            }
        }
        
        // xdpi / ydpi
        if (mDisplayMetrics.xdpi > 1 && mDisplayMetrics.ydpi > 1) {
            // This row shows the DisplayMetrics values as reported, not the zeroed, database or
            // workaround values used above, so it can disagree with the density row.
            addListItem("xdpi / ydpi",
                    String.format("%d / %d %s",
                            Math.round(mDisplayMetrics.xdpi),
                            Math.round(mDisplayMetrics.ydpi),
                            activity.getString(R.string.unit_dpi)),
                    0, row++);
        }
        
    } // screen info
    
    // 2nd screen
    SysInfo.ScreenInfo secScr = SysInfo.get2ndScreenInfo();
    // Each second-screen row depends only on its own field being positive, so a partial ScreenInfo
    // yields just some of the rows. The diagonal uses the same one-or-two decimal rule as the main
    // screen.
    if (secScr != null) {
        if (secScr.resX > 0 && secScr.resY > 0) {
            addListItem(
                    activity.getString(R.string.display_page_2nd_screen_resolution),
                    String.format(
                            "%d %s %d", 
                            secScr.resX, 
                            activity.getString(R.string.resolution_x_separator),
                            secScr.resY),
                    0, row++);
        }
        if (secScr.sizeX > 0 && secScr.sizeY > 0) {
            addListItem(
                    activity.getString(R.string.display_page_2nd_screen_size),
                    String.format(
                            "%d %s %s %d %s",
                            secScr.sizeX, 
                            activity.getString(R.string.unit_mm),
                            activity.getString(R.string.resolution_x_separator),
                            secScr.sizeY,
                            activity.getString(R.string.unit_mm)),
                    0, row++);
        }
        if (secScr.diagSize > 0) {
            String ss = "%.1f %s";
            if ((Math.round(secScr.diagSize * 100f) % 10) != 0)
                ss = "%.2f %s";
            addListItem(
                    activity.getString(R.string.display_page_2nd_screen_diagonal),
                    String.format(ss, 
                            (Math.round(secScr.diagSize*100f)/100f),
                            activity.getString(R.string.unit_inches)),
                    0, row++);
        }
        if (secScr.dpi > 0) {
            addListItem(activity.getString(R.string.display_page_2nd_pixel_density),
                    String.format("%d %s", 
                            secScr.dpi,
                            activity.getString(R.string.unit_dpi)),
                    0, row++);
        }
    }
    
    // GPU vendor
    if (sysInfoST.OGLES_Vendor != null && sysInfoST.OGLES_Vendor.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_vendor),
                sysInfoST.OGLES_Vendor, 0, row++);
    
    // GPU Renderer
    String gpuRend = SysInfo.getGPURenderer();
    if (gpuRend != null && gpuRend.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_renderer),
                gpuRend, 0, row++);
    
    // GPU model
    String gpuMdl = SysInfo.getGPUModel_New();
    if (gpuMdl != null && gpuMdl.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_model),
                gpuMdl, 0, row++);
    
    // GPU architecture
    String gpuArch = SysInfo.getGPUArchitecture_New();
    if (gpuArch != null && gpuArch.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_architecture),
                gpuArch, 0, row++);
    
    // Adreno ALUs
    if (SysInfo.getAdrenoALUCount() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_alus), 
                String.format("%d", SysInfo.getAdrenoALUCount()), 0, row++);
    
    // Mali cores
    if (SysInfo.getMaliGPUCoreCount() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_cores), 
                String.format("%d", SysInfo.getMaliGPUCoreCount()), 0, row++);
        
    // Nvidia CUDA cores
    if (SysInfo.getTegraCUDACoreCount() > 0)
        addListItem(activity.getString(R.string.display_page_cuda_cores), 
                String.format("%d", SysInfo.getTegraCUDACoreCount()), 0, row++);
    
    // Nvidia TMUs
    if (SysInfo.getTegraTMUCount() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_tmus), 
                String.format("%d", SysInfo.getTegraTMUCount()), 0, row++);
    
    // Nvidia ROPs
    if (SysInfo.getTegraROPCount() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_rops), 
                String.format("%d", SysInfo.getTegraROPCount()), 0, row++);
    
    // Frequencies
    String gpuClkRange = getGPUClockRange_Str();
    String gpuClk = getCurrentGPUClock_Str();
    // Neither formatting helper returns an empty string, so both the 2015 clock row and the range
    // row are always added, and refreshPage can always find row 2015.
    if (gpuClk.length() > 0)
        addListItem(
                activity.getString(R.string.display_page_current_gpu_clock),
                gpuClk, 2015, row++);
    if (gpuClkRange.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_clock_range), 
                gpuClkRange, 0, row++);
    
    // Utilization
    if (SysInfo.getGPUUtilization() >= 0)
        addListItem(
                activity.getString(R.string.display_page_gpu_utilization),
                String.format("%d %%", SysInfo.getGPUUtilization()),
                2045, row++);
    
    // Voltage
    if (SysInfo.getGPUVolt() > 0)
        addListItem(
                activity.getString(R.string.display_page_gpu_voltage),
                String.format("%d mV", SysInfo.getGPUVolt()),
                2047, row++);
        
    // Scaling governor
    String scalGov = SysInfo.getGPUScalingGovernor();
    if (scalGov != null && scalGov.length() > 0)
        addListItem(activity.getString(R.string.cpu_page_scaling_governor),
        		scalGov, 0, row++);
    
    // Refresh rate
    if (mDisplay != null && Math.round(mDisplay.getRefreshRate()) > 1)
        addListItem(activity.getString(R.string.display_page_refresh_rate),
                String.format("%d %s", 
                        Math.round(mDisplay.getRefreshRate()),
                        activity.getString(R.string.unit_hz)), 
                0, row++);
    
    // Orientation
    if (mDisplay != null && mConfiguration != null) {
        // Reports the natural orientation of the device. A landscape configuration at rotation 0
        // or 180, or a portrait configuration at rotation 90 or 270, means the unrotated screen is
        // landscape; any other defined combination is reported as portrait.
        String orient;
        int rotDegrees;
        // Rotation is API 8 whereas orientation method was deprecated in API 8
        if (Build.VERSION.SDK_INT >= 8)
            rotDegrees = mDisplay.getRotation();
        else
            rotDegrees = mDisplay.getOrientation();
        
        if (mConfiguration.orientation == Configuration.ORIENTATION_UNDEFINED) {
            orient = activity.getString(R.string.display_page_orientation_undefined);
        } else if (((rotDegrees == Surface.ROTATION_0)||
                    (rotDegrees == Surface.ROTATION_180))&&
                (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            orient = activity.getString(R.string.display_page_orientation_landscape);
        } else if (((rotDegrees == Surface.ROTATION_90)||
                    (rotDegrees == Surface.ROTATION_270))&&
                (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            orient = activity.getString(R.string.display_page_orientation_landscape);
        } else {
            orient = activity.getString(R.string.display_page_orientation_portrait);
        }
        addListItem(
                activity.getString(R.string.display_page_default_orientation),
                orient, 0, row++);
    }
            
    
    // OpenGL ES version
    int oglesVer = SysInfo.getOpenGLESVersion(activity);
    // The version is packed with the major number in the upper 16 bits and the minor number in the
    // lower 16, so 0x30002 prints as "3.2"; values below 0x10000 add no row.
    if (oglesVer >= 0x10000) {
        // A reported 3.0 is raised to 3.1 when the singleton's version string starts with "OPENGL
        // ES 3.1 BUILD". The 3.2 step below needs 0x30001 already and a string starting with
        // "OPENGL ES 3.2 NVIDIA", so it never follows the 3.1 step in the same call, because one
        // string cannot start with both prefixes.
        if (oglesVer == 0x30000 &&
                sysInfoST.OGLES_Version != null &&
                sysInfoST.OGLES_Version
                        .trim().toUpperCase(Locale.ENGLISH)
                        .startsWith("OPENGL ES 3.1 BUILD")) {
            oglesVer = 0x30001;
        }
        if (oglesVer == 0x30001 &&
                sysInfoST.OGLES_Version != null &&
                sysInfoST.OGLES_Version
                        .trim().toUpperCase(Locale.ENGLISH)
                        .startsWith("OPENGL ES 3.2 NVIDIA"))
            oglesVer = 0x30002;
        
         addListItem(
                 activity.getString(R.string.display_page_opengl_es_version),
                 String.format("%d.%d", 
                         (oglesVer & 0xffff0000) >> 16, oglesVer & 0x0000ffff), 
                 0, row++);
    }
    
    // GPU version
    if (sysInfoST.OGLES_Version != null && sysInfoST.OGLES_Version.length() > 0)
        addListItem(activity.getString(R.string.display_page_gpu_version),
                sysInfoST.OGLES_Version, 0, row++);

    // GPU Extensions
    if (sysInfoST.OGLES_Extensions != null && sysInfoST.OGLES_Extensions.length() > 0) {
        // Extensions arrive separated by spaces; each one goes on its own line and the text after
        // the last separator is dropped, so "A B " becomes the two lines A and B. With no space at
        // all, lastIndexOf gives -1 and the string is kept whole.
        String extList = sysInfoST.OGLES_Extensions.replace(" ", "\n");
        int i = extList.lastIndexOf("\n");

        if (i > 0)
            extList = extList.substring(0, i);

        addListItem(
                activity.getString(R.string.display_page_opengl_es_extensions) + ":",
                extList, 2003, row++);

    }
}



@Override
public String reportPage(boolean hidePrivate)
{
    // Rebuilds the rows from current readings before the base class formats them, so the report
    // reflects the moment it is requested.
    populatePage();
    return super.reportPage(hidePrivate);
}

}
