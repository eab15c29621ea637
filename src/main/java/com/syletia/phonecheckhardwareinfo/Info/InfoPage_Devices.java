/*
 * Builds the devices page of a hardware-info list by calling addListItem for one header row and
 * its detail rows per device found, in a fixed order: cameras from the CameraSingleTon list, a
 * fingerprint scanner, USB devices, OpenCL, CUDA and Vulkan probes, and a PCI count. Values come
 * from SysInfo and are formatted by HelperClass or String.format, with labels from the Activity's
 * string resources or literal English text. Local flags record which sections listed anything, and
 * a closing block adds a notice row for each empty one. populatePage returns the USB count it
 * stores, and reportPage runs it again before delegating to the superclass.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.util.Log;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * InfoPage subclass whose rows come only from populatePage, through the inherited
 * addListItem(label, value, type, row) and the inherited ID_ type constants. Between calls it
 * keeps nothing of its own but the Activity and the last USB count, so all detection is repeated
 * on each populatePage call.
 */
public class InfoPage_Devices extends InfoPage {
    /**
     * Source of every localized label and unit string through getString, and the context passed to
     * each HelperClass formatter. Nearly every row dereferences it, so it must be non-null before
     * populatePage or reportPage runs.
     */
    Activity activity;
    /**
     * USB device count from the most recent populatePage call, which is also that call's return
     * value. It stays -1 until populatePage has run once, so a caller can tell "not yet read"
     * apart from a real count of zero.
     */
    private int lastUSBDevCount = -1;

    /**
     * Hands the item list to InfoPage and keeps the Activity. No detection runs here, so the list
     * gets no rows from this class until populatePage or reportPage is called.
     */
    public InfoPage_Devices(ArrayList<InfoPage.ListItem> _MyItemList, Activity _activity)
    {
        super(_MyItemList);
        this.activity = _activity;
    }

    /**
     * Unpacks a Vulkan-style packed version number: bits 22 and up give the major part (masked to
     * 10 bits), bits 12 to 21 the minor part and bits 0 to 11 the patch. For example, ver = (1 <<
     * 22) | (2 << 12) | 131 = 4194304 + 8192 + 131 = 4202627 gives "1.2.131". String.format is
     * called without a Locale, so the digits follow the default locale.
     */
    private String vulkanVerToStr (int ver)
    {
        return (String.format ("%d.%d.%d", ((ver >> 22) & 0x3FF), ((ver >> 12) & 0x3FF), (ver & 0xFFF)));
    }

    /**
     * Walks the sections in a fixed order and appends their rows, so the order of the blocks below
     * is the order on the page. Each section sets its found flag once it writes at least one
     * header, and the closing block turns every flag still false into a notice row. The return
     * value is the USB count read at the start of the USB section, not the number of USB blocks
     * written.
     */
    public int populatePage()
    {
        boolean first = true;
        // anyFound decides whether an extra leading notice row goes in before the not-found
        // notices. Each of the six per-section flags picks one notice message, and each stays
        // false unless its section writes a header.
        boolean anyFound = false;
        boolean camFound = false;
        boolean usbFound = false;
        boolean oclFound = false;
        boolean cudaFound = false;
        boolean vulkanFound = false;
        boolean pciFound = false;

        {
            // The singleton's cameraList is read directly, and cameras are listed in list order,
            // one block each, with no sorting or de-duplication.
            CameraSingleTon camst = CameraSingleTon.getInstance();

            for (CameraSingleTon.CameraProp cProp : camst.cameraList)
            {
                // Clears the singleton's cameraChanged flag while its list is read. Because this
                // happens inside the loop, the flag ends up false once any camera is listed; with
                // an empty list the body never runs and the flag keeps whatever value it had.
                camst.cameraChanged = false;
                // Stays null for a camera whose facing is neither rear nor front, and that null is
                // what skips the ID row further down.
                String camID = null;

                String camType;
                // A rear camera gets the rear label and a front one the front label, each with an
                // ID from SysInfo.getCameraID. Any other facing gets the generic camera label and
                // no ID row. The ID depends only on the facing, so all cameras with the same
                // facing show the same ID.
                switch (cProp.facing)
                {
                    case CameraSingleTon.FACING_REAR:
                        camType = activity.getString(R.string.devices_page_rear_facing_camera);
                        camID = SysInfo.getCameraID(false);
                        break;
                    case CameraSingleTon.FACING_FRONT:
                        camType = activity.getString(R.string.devices_page_front_facing_camera);
                        camID = SysInfo.getCameraID(true);
                        break;
                    default:
                        camType = activity.getString(R.string.system_page_devtype_camera);
                        break;
                }

                int row = 0;
                // The first header on the page gets ID_FIRST_HEADER and every later header gets
                // ID_HEADER. first is shared by all sections, so whichever section lists something
                // first takes ID_FIRST_HEADER. row restarts at 0 for each device, so the header is
                // always row 0 and its details count up from 1.
                addListItem(camType, "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                first = false;
                camFound  = true;
                anyFound = true;

                // The ID row is added only for a non-empty ID, so a null or empty result from
                // SysInfo.getCameraID just makes the block one row shorter. Row numbers stay
                // contiguous because row only advances when a row is really added.
                if ( (camID != null) && (camID.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_camera_id), camID, 0, row++);
                }

                // The still-image row needs a positive megapixel value and a positive width and
                // height that differ, so square or unknown sizes are left out. For picRes 12.2,
                // picWidth 4032 and picHeight 3024 the value reads "12.2 <MP unit> (4032
                // <separator> 3024)". %.1f uses the default locale, so the decimal mark may be a
                // comma.
                if ( (cProp.picRes > 0) && (cProp.picWidth > 0) && (cProp.picHeight > 0) && (cProp.picWidth != cProp.picHeight) )
                {
                    addListItem(activity.getString(R.string.devices_page_resolution),
                            String.format ("%.1f %s (%d %s %d)", cProp.picRes, activity.getString(R.string.unit_mp), cProp.picWidth, activity.getString(R.string.resolution_x_separator), cProp.picHeight),
                            0, row++);
                }

                // Same tests and format as the still-image row, applied to the video fields; a
                // camera can show either row without the other, since each is checked on its own.
                if ( (cProp.vidRes > 0) && (cProp.vidWidth > 0) && (cProp.vidHeight > 0) && (cProp.vidWidth != cProp.vidHeight) )
                {
                    addListItem(activity.getString(R.string.devices_page_video_resolution),
                            String.format ("%.1f %s (%d %s %d)", cProp.vidRes, activity.getString(R.string.unit_mp), cProp.vidWidth, activity.getString(R.string.resolution_x_separator), cProp.vidHeight),
                            0, row++);
                }

                // The focal length is printed with one decimal followed by the millimetre unit
                // string, so 3.99 shows as "4.0"; zero or negative values leave the row out.
                if (cProp.focalLength > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_focal_length),
                            String.format ("%.1f %s", cProp.focalLength, activity.getString(R.string.unit_mm)),
                            0, row++);
                }

                // focusModes is shown as stored, without trimming or reformatting, whenever it is
                // non-null and non-empty.
                if ( (cProp.focusModes != null) && (cProp.focusModes.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_focus_modes), cProp.focusModes, 0, row++);
                }

                // CAP_UNKNOWN means nothing is known, and the row is skipped. Any other value is
                // passed unchanged to capSupportedToStr, so that helper must handle every other
                // state. The same rule holds for the six capability checks
                // that follow.
                if (cProp.videoSnapshotSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_video_snapshot),
                            HelperClass.capSupportedToStr (activity, cProp.videoSnapshotSupported),
                            0, row++);
                }

                if (cProp.videoStabilizationSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_video_stabilization),
                            HelperClass.capSupportedToStr (activity, cProp.videoStabilizationSupported),
                            0, row++);
                }

                if (cProp.zoomSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_zoom),
                            HelperClass.capSupportedToStr (activity, cProp.zoomSupported),
                            0, row++);
                }

                if (cProp.smoothZoomSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_smooth_zoom),
                            HelperClass.capSupportedToStr (activity, cProp.smoothZoomSupported),
                            0, row++);
                }

                if (cProp.autoExposureLockSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_auto_exposure_locking),
                            HelperClass.capSupportedToStr (activity, cProp.autoExposureLockSupported),
                            0, row++);
                }

                if (cProp.autoWhiteBalanceLockSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_auto_white_balance_locking),
                            HelperClass.capSupportedToStr (activity, cProp.autoWhiteBalanceLockSupported),
                            0, row++);
                }

                if (cProp.flashSupported != CameraSingleTon.CAP_UNKNOWN)
                {
                    addListItem(activity.getString(R.string.devices_page_flash),
                            HelperClass.capSupportedToStr (activity, cProp.flashSupported),
                            0, row++);
                }
            }
        }

        {
            // Both scanner strings are read first, and the block is written only when both are
            // non-null and non-empty; one missing string hides the whole block, including the
            // string that was present.
            String fpsManuf = SysInfo.getFingerprintScannerManuf();
            String fpsModel = SysInfo.getFingerprintScannerModel();

            if ( (fpsManuf != null) && (fpsManuf.length() > 0) && (fpsModel != null) && (fpsModel.length() > 0) )
            {
                int row = 0;
                addListItem(activity.getString(R.string.devices_page_fingerprint_scanner), "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                first = false;
                anyFound = true;

                // A listed scanner always has exactly three rows: the header at row 0, the
                // manufacturer at 1 and the model at 2.
                addListItem(activity.getString(R.string.system_page_manufacturer), fpsManuf, 0, row++);
                addListItem(activity.getString(R.string.system_page_model), fpsModel, 0, row++);
            }
        }

        // USB devices
        {
            // The count and the list come from two separate SysInfo calls, so the stored count is
            // not taken from usbDevs and can differ from the number of blocks written, for
            // instance when some list entries are null. This count is what populatePage returns.
            lastUSBDevCount = SysInfo.getUSBDeviceCount ();
            List<SysInfo.USBDevInfo> usbDevs = SysInfo.getUSBDevices ();
            // A null or empty list skips the section, leaving usbFound false so the no-USB notice
            // is added at the end; null entries inside a non-empty list are skipped one by one.
            if ( (usbDevs != null) && (usbDevs.size() > 0) )
            {
                for (SysInfo.USBDevInfo udi : usbDevs)
                {
                    if (udi != null)
                    {
                        // The header suffix joins manufacturer and product. Manufacturer "A" with
                        // product "B" gives "A B" and then " - A B"; product alone gives " B",
                        // trimmed to "B" and then " - B"; with neither, desc stays empty and the
                        // header is the bare USB label.
                        String desc = "";
                        if ( (udi.manuf != null) && (udi.manuf.length() > 0) )
                        {
                            desc = udi.manuf;
                        }
                        if ( (udi.prod != null) && (udi.prod.length() > 0) )
                        {
                            desc += " " + udi.prod;
                        }
                        desc = desc.trim();
                        if (desc.length() > 0)
                        {
                            desc = " - " + desc;
                        }

                        int row = 0;
                        // The header is written even when nothing else is known about the device,
                        // so each non-null entry produces at least this header and the revision
                        // row.
                        addListItem(activity.getString(R.string.devices_page_usb_device) + desc, "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                        first = false;
                        usbFound = true;
                        anyFound = true;

                        // Manufacturer and product get their own rows using the same non-empty
                        // tests as the header text, so a known value appears both in the header
                        // and as a detail.
                        if ( (udi.manuf != null) && (udi.manuf.length() > 0) )
                        {
                            addListItem(activity.getString(R.string.system_page_manufacturer), udi.manuf, 0, row++);
                        }
                        if ( (udi.prod != null) && (udi.prod.length() > 0) )
                        {
                            addListItem(activity.getString(R.string.system_page_product), udi.prod, 0, row++);
                        }
                        if ( (udi.serial != null) && (udi.serial.length() > 0) )
                        {
                            // Only the serial row uses ID_PRIVATE. Every other detail row here uses
                            // 0.
                            addListItem(activity.getString(R.string.system_page_serial), udi.serial, ID_PRIVATE, row++);
                        }
                        // Negative vendor or product IDs leave the row out. Both are printed as
                        // four uppercase hex digits joined by a dash, so idVendor 0x1234 and
                        // idProduct 0xAB give "1234-00AB".
                        if ( (udi.idVendor >= 0) && (udi.idProduct >= 0) )
                        {
                            addListItem(activity.getString(R.string.devices_page_device_id), String.format ("%04X-%04X", udi.idVendor, udi.idProduct), 0, row++);
                        }
                        // Class, subclass and protocol are shown only when all three are
                        // non-negative, and then always as two rows: class / subclass first,
                        // protocol second.
                        if ( (udi.bClass >= 0) && (udi.bSubClass >= 0) && (udi.bProt >= 0) )
                        {
                            // exp is read with length() and no null test, so
                            // usbClassSubclassProtocolIDToStr must return a non-null string; an
                            // empty one just drops the parenthesised text. For bClass 0x09 and
                            // bSubClass 0x00 the value starts as "09 / 00", with " (text)"
                            // appended when exp is non-empty.
                            String exp = SysInfo.usbClassSubclassProtocolIDToStr (udi.bClass, udi.bSubClass, udi.bProt);
                            String val = String.format ("%02X / %02X", udi.bClass, udi.bSubClass);
                            if (exp.length() > 0)
                            {
                                val += " (" + exp + ")";
                            }
                            addListItem(activity.getString(R.string.devices_page_device_class), val, 0, row++);
                            addListItem(activity.getString(R.string.devices_page_device_protocol), String.format ("%02X", udi.bProt), 0, row++);
                        }
                        // The revision row has no guard, so every listed device gets it; bcdDev
                        // 0x0210 prints as "0210", and zero prints as "0000".
                        addListItem(activity.getString(R.string.devices_page_revision), String.format ("%04X", udi.bcdDev), 0, row++);

                        // ver is a ready-made string shown untrimmed whenever it is non-null and
                        // non-empty.
                        if ( (udi.ver != null) && (udi.ver.length() > 0) )
                        {
                            addListItem(activity.getString(R.string.devices_page_supported_usb_version), udi.ver, 0, row++);
                        }
                        // speed and bMaxPwr are printed as whole numbers followed by the Mbps and
                        // mA unit strings, with no scaling applied here; zero or negative values
                        // leave their row out.
                        if (udi.speed > 0)
                        {
                            addListItem(activity.getString(R.string.devices_page_current_speed), String.format("%d %s", udi.speed, activity.getString(R.string.unit_mbps)), 0, row++);
                        }

                        if (udi.bMaxPwr > 0)
                        {
                            addListItem(activity.getString(R.string.devices_page_max_power), String.format ("%d %s", udi.bMaxPwr, activity.getString(R.string.unit_ma)), 0, row++);
                        }
                    }
                }
            }
        }

        // openCL
        if (!SysInfo.build_Model_UC().equals("ME302KL"))
        for (int i = 0; i < 4; i++)
        {
            // OpenCL is probed with detectOpenCLInfo over every index pair from 0 to 3, up to
            // sixteen calls, and unlike the CUDA loop a null result does not end the probing. The
            // whole double loop is skipped when build_Model_UC() equals one particular model
            // string; then oclFound stays false and the no-OpenCL notice is shown.
            for (int j = 0; j < 4; j++)
            {
                // A null result only means nothing at this index pair; the loops go on to the next
                // pair, so found devices need not sit at adjacent indices.
                SysInfo.OpenCLInfoClass mOCLInfo = SysInfo.detectOpenCLInfo (i, j);
                if (mOCLInfo != null)
                {
                    // The header suffix is the trimmed name after " - ", or nothing when the name
                    // is null, empty or all blanks. The name row below tests length before
                    // trimming, so an all-blank name still gets a name row with an empty value.
                    String desc = "";
                    if ( (mOCLInfo.devName != null) && (mOCLInfo.devName.length() > 0) )
                    {
                        desc = mOCLInfo.devName.trim ();
                    }
                    if (desc.length() > 0)
                    {
                        desc = " - " + desc;
                    }
                    int row = 0;
                    addListItem(activity.getString(R.string.devices_page_opencl_device) + desc, "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                    first = false;
                    oclFound = true;
                    anyFound = true;

                    if ( (mOCLInfo.devName != null) && (mOCLInfo.devName.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_device_name), mOCLInfo.devName.trim (), 0, row++);
                    }

                    // devType is a bitfield
                    desc = "";
                    // Each set bit adds its name with a ", " prefix, in a fixed order. For devType
                    // 6 (bits 2 and 4) desc becomes ", CPU, GPU", and the prefix strip below turns
                    // it into "CPU, GPU". Bits above 16 are ignored, and devType 0 leaves desc
                    // empty, so no type row is added.
                    if ( (mOCLInfo.devType & 1) != 0)
                    {
                        desc += ", Default";
                    }
                    if ( (mOCLInfo.devType & 2) != 0)
                    {
                        desc += ", CPU";
                    }
                    if ( (mOCLInfo.devType & 4) != 0)
                    {
                        desc += ", GPU";
                    }
                    if ( (mOCLInfo.devType & 8) != 0)
                    {
                        desc += ", Accelerator";
                    }
                    if ( (mOCLInfo.devType & 16) != 0)
                    {
                        desc += ", Custom";
                    }
                    // Only the first ", " is stripped, since every entry was prefixed; startsWith
                    // also guards the empty case, where substring(2) would throw.
                    if (desc.startsWith (", "))
                    {
                        desc = desc.substring (2);
                    }
                    if (desc.length() > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_device_type), desc, 0, row++);
                    }

                    // Text fields from here to the SPIR versions are each shown trimmed, and only
                    // when non-null and non-empty before trimming.
                    if ( (mOCLInfo.devVendor != null) && (mOCLInfo.devVendor.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_device_vendor), mOCLInfo.devVendor.trim (), 0, row++);
                    }
                    // A vendor ID of zero counts as unknown and is skipped; others print as "0x"
                    // plus eight uppercase hex digits, so 4660 becomes "0x00001234".
                    if (mOCLInfo.devVenID != 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_device_vendor_id), String.format ("0x%08X", mOCLInfo.devVenID), 0, row++);
                    }
                    if ( (mOCLInfo.devVersion != null) && (mOCLInfo.devVersion.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_device_version), mOCLInfo.devVersion.trim (), 0, row++);
                    }
                    if ( (mOCLInfo.devProfile != null) && (mOCLInfo.devProfile.length() > 0) )
                    {
                        // The profile is compared after trimming and upper-casing with
                        // Locale.ENGLISH, so "full_profile" and " FULL_PROFILE " both map to the
                        // localized full-profile text whatever the device locale is. Any other
                        // profile string is shown trimmed but otherwise unchanged.
                        String prf = mOCLInfo.devProfile.trim ();
                        if (prf.toUpperCase (Locale.ENGLISH).equals ("FULL_PROFILE"))
                        {
                            prf = activity.getString (R.string.devices_page_devprofile_full);
                        }
                        else if (prf.toUpperCase (Locale.ENGLISH).equals ("EMBEDDED_PROFILE"))
                        {
                            prf = activity.getString (R.string.devices_page_devprofile_embedded);
                        }
                        addListItem(activity.getString(R.string.devices_page_device_profile), prf, 0, row++);
                    }
                    if ( (mOCLInfo.drvVersion != null) && (mOCLInfo.drvVersion.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_driver_version), mOCLInfo.drvVersion.trim (), 0, row++);
                    }
                    if ( (mOCLInfo.oclCVersion != null) && (mOCLInfo.oclCVersion.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_opencl_c_version), mOCLInfo.oclCVersion.trim (), 0, row++);
                    }
                    if ( (mOCLInfo.builtInKernels != null) && (mOCLInfo.builtInKernels.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_supported_built_in_kernels), mOCLInfo.builtInKernels.trim (), 0, row++);
                    }
                    if ( (mOCLInfo.spirVersions != null) && (mOCLInfo.spirVersions.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_supported_spir_versions), mOCLInfo.spirVersions.trim (), 0, row++);
                    }

                    // The OpenCL clock rate is printed unscaled with the MHz unit string, unlike
                    // the CUDA block, which divides by 1000 first.
                    if (mOCLInfo.clockRate > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_clock_rate), String.format ("%d %s", mOCLInfo.clockRate, activity.getString(R.string.unit_mhz)), 0, row++);
                    }
                    // Plain counts such as compute units, image array size, image buffer size,
                    // samplers and work group size are printed as bare integers and skipped when
                    // zero or negative.
                    if (mOCLInfo.computeUnits > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_compute_units), String.format ("%d", mOCLInfo.computeUnits), 0, row++);
                    }
                    if (mOCLInfo.addrSpaceSize > 0)
                    {
                        // The address space size is printed as a bit count, so 64 gives "64-bit";
                        // the "-bit" suffix is literal English, not a resource string.
                        addListItem(activity.getString(R.string.devices_page_address_space_size), String.format ("%d-bit", mOCLInfo.addrSpaceSize), 0, row++);
                    }

                    // The 2D image row needs both dimensions positive and the 3D row all three;
                    // one zero dimension drops the whole row rather than printing a zero.
                    if ( (mOCLInfo.max2DImageWidth > 0) && (mOCLInfo.max2DImageHeight > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_max_2d_image_size), String.format ("%d %s %d", mOCLInfo.max2DImageWidth, activity.getString(R.string.resolution_x_separator), mOCLInfo.max2DImageHeight), 0, row++);
                    }
                    if ( (mOCLInfo.max3DImageWidth > 0) && (mOCLInfo.max3DImageHeight > 0) && (mOCLInfo.max3DImageDepth > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_max_3d_image_size), String.format ("%d %s %d %s %d", mOCLInfo.max3DImageWidth, activity.getString(R.string.resolution_x_separator), mOCLInfo.max3DImageHeight, activity.getString(R.string.resolution_x_separator), mOCLInfo.max3DImageDepth), 0, row++);
                    }
                    if (mOCLInfo.maxImgArraySize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_image_array_size), String.format ("%d", mOCLInfo.maxImgArraySize), 0, row++);
                    }
                    if (mOCLInfo.maxImgBufferSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_image_buffer_size), String.format ("%d", mOCLInfo.maxImgBufferSize), 0, row++);
                    }
                    if (mOCLInfo.maxSamplers > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_samplers), String.format ("%d", mOCLInfo.maxSamplers), 0, row++);
                    }
                    // The work item sizes are joined with the separator resource padded by spaces.
                    // With maxWorkItemDim 3 and sizes 1024, 1024 and 64 the value is "1024 <sep>
                    // 1024 <sep> 64". The loop reads maxWorkItemSizes from index 0 to
                    // maxWorkItemDim - 1, so the array must hold at least that many entries.
                    if (mOCLInfo.maxWorkItemDim > 0)
                    {
                        String str = "";
                        String spXsp = " " + activity.getString(R.string.resolution_x_separator) + " ";
                        for (int k = 0; k < mOCLInfo.maxWorkItemDim; k++)
                        {
                            // The separator goes before every size but the first, which is found
                            // by str still being empty.
                            if (str.length() > 0)
                            {
                                str += spXsp;
                            }
                            str += String.format ("%d", mOCLInfo.maxWorkItemSizes [k]) ;
                        }

                        if (str.length() > 0)
                        {
                            addListItem(activity.getString(R.string.devices_page_max_work_item_size), str, 0, row++);
                        }
                    }
                    if (mOCLInfo.maxWorkGroupSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_work_group_size), String.format ("%d", mOCLInfo.maxWorkGroupSize), 0, row++);
                    }

                    // Byte-sized values from here on go through HelperClass.longBytesToKBMBGB,
                    // which chooses the unit; plain counts use %d. Each row is skipped when its
                    // value is zero or negative.
                    if (mOCLInfo.maxGlobalVarSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_global_var_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.maxGlobalVarSize), 0, row++);
                    }
                    if (mOCLInfo.prefGlobalVarsTotalSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_pref_global_var_total_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.prefGlobalVarsTotalSize), 0, row++);
                    }
                    if (mOCLInfo.maxArgSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_argument_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.maxArgSize), 0, row++);
                    }
                    if (mOCLInfo.maxConstBufferSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_constant_buffer_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.maxConstBufferSize), 0, row++);
                    }
                    if (mOCLInfo.maxConstArgs > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_constant_arguments), String.format ("%d", mOCLInfo.maxConstArgs), 0, row++);
                    }
                    if (mOCLInfo.maxPipeArgs > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_pipe_arguments), String.format ("%d", mOCLInfo.maxPipeArgs), 0, row++);
                    }
                    if (mOCLInfo.maxPrintfBufferSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_printf_buffer_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.maxPrintfBufferSize), 0, row++);
                    }

                    // The native widths are built like the type bits: each positive width adds ",
                    // <type><width>" and the leading ", " is then removed. Widths char 4, short 2
                    // and float 1 give "char4, short2, float1"; all zeros give no row.
                    desc = "";
                    if (mOCLInfo.nativeVecWidChar > 0)
                    {
                        desc += ", char" + mOCLInfo.nativeVecWidChar;
                    }
                    if (mOCLInfo.nativeVecWidShort > 0)
                    {
                        desc += ", short" + mOCLInfo.nativeVecWidShort;
                    }
                    if (mOCLInfo.nativeVecWidInt > 0)
                    {
                        desc += ", int" + mOCLInfo.nativeVecWidInt;
                    }
                    if (mOCLInfo.nativeVecWidLong > 0)
                    {
                        desc += ", long" + mOCLInfo.nativeVecWidLong;
                    }
                    if (mOCLInfo.nativeVecWidHalf > 0)
                    {
                        desc += ", half" + mOCLInfo.nativeVecWidHalf;
                    }
                    if (mOCLInfo.nativeVecWidFloat > 0)
                    {
                        desc += ", float" + mOCLInfo.nativeVecWidFloat;
                    }
                    if (mOCLInfo.nativeVecWidDouble > 0)
                    {
                        desc += ", double" + mOCLInfo.nativeVecWidDouble;
                    }
                    if (desc.startsWith (", "))
                    {
                        desc = desc.substring (2);
                    }
                    if (desc.length() > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_native_isa_vector_widths), desc, 0, row++);
                    }

                    // The preferred widths use the same order and formatting as the native widths
                    // above, but read the pref fields and go into a row of their own.
                    desc = "";
                    if (mOCLInfo.prefVecWidChar > 0)
                    {
                        desc += ", char" + mOCLInfo.prefVecWidChar;
                    }
                    if (mOCLInfo.prefVecWidShort > 0)
                    {
                        desc += ", short" + mOCLInfo.prefVecWidShort;
                    }
                    if (mOCLInfo.prefVecWidInt > 0)
                    {
                        desc += ", int" + mOCLInfo.prefVecWidInt;
                    }
                    if (mOCLInfo.prefVecWidLong > 0)
                    {
                        desc += ", long" + mOCLInfo.prefVecWidLong;
                    }
                    if (mOCLInfo.prefVecWidHalf > 0)
                    {
                        desc += ", half" + mOCLInfo.prefVecWidHalf;
                    }
                    if (mOCLInfo.prefVecWidFloat > 0)
                    {
                        desc += ", float" + mOCLInfo.prefVecWidFloat;
                    }
                    if (mOCLInfo.prefVecWidDouble > 0)
                    {
                        desc += ", double" + mOCLInfo.prefVecWidDouble;
                    }
                    if (desc.startsWith (", "))
                    {
                        desc = desc.substring (2);
                    }
                    if (desc.length() > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_pref_native_vector_widths), desc, 0, row++);
                    }

                    // The profiling timer resolution is printed unscaled with the nanosecond unit
                    // string.
                    if (mOCLInfo.profTimerRes > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_profiling_timer_resolution), String.format ("%d %s", mOCLInfo.profTimerRes, activity.getString(R.string.unit_ns)), 0, row++);
                    }
                    // The library entry is shown trimmed, in the same non-empty test style as the
                    // other text fields.
                    if ( (mOCLInfo.oclLib != null) && (mOCLInfo.oclLib.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_opencl_library), mOCLInfo.oclLib.trim (), 0, row++);
                    }

                    if (mOCLInfo.globalMemSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_global_memory), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.globalMemSize), 0, row++);
                    }
                    // The cache row needs a positive cache size; the type and line size are
                    // optional extras. Size text S with type "RW" and line size 64 gives "S  (RW,
                    // 64-byte line)", since substring(2) drops the leading ", ". With neither
                    // extra the value is the size text alone; two spaces sit before the
                    // parenthesis.
                    if (mOCLInfo.globalMemCacheSize > 0)
                    {
                        String cache = HelperClass.longBytesToKBMBGB (activity, mOCLInfo.globalMemCacheSize);
                        String cType = "";
                        if ( (mOCLInfo.globalMemCacheType != null) && (mOCLInfo.globalMemCacheType.length() > 0) )
                        {
                            cType += ", " + mOCLInfo.globalMemCacheType;
                        }
                        if (mOCLInfo.globalMemCacheLineSize > 0)
                        {
                            cType += String.format (", %d-byte line", mOCLInfo.globalMemCacheLineSize);
                        }
                        if (cType.length() > 0)
                        {
                            cache += "  (" + cType.substring (2) + ")";
                        }
                        addListItem(activity.getString(R.string.devices_page_global_memory_cache), cache, 0, row++);
                    }

                    // Local memory and the largest allocation size go through the byte formatter
                    // like the global memory row.
                    if (mOCLInfo.localMemSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_local_memory), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.localMemSize), 0, row++);
                    }
                    if (mOCLInfo.maxMemObjAllocSize > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_max_mem_object_alloc_size), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.maxMemObjAllocSize), 0, row++);
                    }
                    // The base address alignment is printed as a bit count with a literal "-bit"
                    // suffix, while the minimum data type alignment below goes through the byte
                    // formatter.
                    if (mOCLInfo.memBaseAddrAlign > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_mem_base_address_alignment), String.format ("%d-bit", mOCLInfo.memBaseAddrAlign), 0, row++);
                    }
                    if (mOCLInfo.minDataTypeAlign > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_min_data_type_alignment), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.minDataTypeAlign), 0, row++);
                    }
                    // The image row pitch and base address alignments are printed as counts with
                    // the pixels unit string.
                    if (mOCLInfo.imageRowPitchAlignment > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_image_row_pitch_alignment), String.format ("%d %s", mOCLInfo.imageRowPitchAlignment, activity.getString(R.string.unit_pixels)), 0, row++);
                    }
                    if (mOCLInfo.imageBaseAddressAlignment > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_image_base_address_alignment), String.format ("%d %s", mOCLInfo.imageBaseAddressAlignment, activity.getString(R.string.unit_pixels)), 0, row++);
                    }
                    // The three atomic alignments use the byte formatter and are each skipped when
                    // zero or negative.
                    if (mOCLInfo.prefPlatformAtomicAlign > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_pref_platform_atomic_alignment), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.prefPlatformAtomicAlign), 0, row++);
                    }
                    if (mOCLInfo.prefGlobalAtomicAlign > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_pref_global_atomic_alignment), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.prefGlobalAtomicAlign), 0, row++);
                    }
                    if (mOCLInfo.prefLocalAtomicAlign > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_pref_local_atomic_alignment), HelperClass.longBytesToKBMBGB (activity, mOCLInfo.prefLocalAtomicAlign), 0, row++);
                    }

                    // These capability rows have no guard, so every listed OpenCL device shows all
                    // fourteen; each value goes through enabledToStr, yesToStr or supportedToStr,
                    // which picks the wording.
                    addListItem(activity.getString(R.string.devices_page_command_queue_ooo_exec), HelperClass.enabledToStr (activity, mOCLInfo.isCommandQueueOOOExecEnabled), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_command_queue_profiling), HelperClass.enabledToStr (activity, mOCLInfo.isCommandQueueProfilingEnabled), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_compiler_avail), HelperClass.yesToStr (activity, mOCLInfo.isCompilerAvailable), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_error_correction), HelperClass.supportedToStr (activity, mOCLInfo.isErrorCorrSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_images), HelperClass.supportedToStr (activity, mOCLInfo.isImagesSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_kernel_exec), HelperClass.supportedToStr (activity, mOCLInfo.isKernelExecSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_linker_avail), HelperClass.yesToStr (activity, mOCLInfo.isLinkerAvailable), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_little_endian_dev), HelperClass.yesToStr (activity, mOCLInfo.isLittleEndianDev), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_native_kernel_exec), HelperClass.supportedToStr (activity, mOCLInfo.isNativeKernelExecSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_svm_atomics), HelperClass.supportedToStr (activity, mOCLInfo.isSVMAtomicsSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_svm_coarse_grain_buffer), HelperClass.supportedToStr (activity, mOCLInfo.isSVMCoarseGrainBufferSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_svm_fine_grain_buffer), HelperClass.supportedToStr (activity, mOCLInfo.isSVMFineGrainBufferSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_svm_fine_grain_system), HelperClass.supportedToStr (activity, mOCLInfo.isSVMFineGrainSystemSupported), 0, row++);
                    addListItem(activity.getString(R.string.devices_page_unified_memory), HelperClass.yesToStr (activity, mOCLInfo.isUnifiedMem), 0, row++);

                    // The extensions arrive as one space-separated string; trimming and then
                    // replacing each space with a newline puts one extension per line, and two
                    // spaces in a row give an empty line. This row uses type 2003 instead of 0,
                    // the same type the Vulkan extension rows use.
                    if ( (mOCLInfo.devExtensions != null) && (mOCLInfo.devExtensions.length() > 0) )
                    {
                        addListItem(activity.getString(R.string.devices_page_opencl_extensions),
                                mOCLInfo.devExtensions.trim ().replace (" ", "\n"),
                                2003,
                                row++);
                    }

                }
            }
        }

        // CUDA
        for (int i = 0; i < 4; i++)
        {
            // CUDA indices 0 to 3 are probed in turn, and each non-null result gets a full block.
            SysInfo.CUDAInfoClass mCUDAInfo = SysInfo.detectCUDAInfo (i);
            if (mCUDAInfo != null)
            {
                String desc = "";
                String devName = "";
                // devName is the trimmed name or an empty string, and it feeds the header suffix,
                // the name row and the PCI skip test below.
                if ( (mCUDAInfo.devName != null) && (mCUDAInfo.devName.length() > 0) )
                {
                    devName = mCUDAInfo.devName.trim ();
                }
                if (devName.length() > 0)
                {
                    desc = " - " + devName;
                }
                int row = 0;
                addListItem(activity.getString(R.string.devices_page_cuda_device) + desc, "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                first = false;
                cudaFound = true;
                anyFound = true;

                // Unlike OpenCL, the name row is added even when devName is empty, so every CUDA
                // block has this row right after its header.
                addListItem(activity.getString(R.string.devices_page_device_name), devName, 0, row++);

                // The PCI location rows are skipped when the trimmed name equals either of two
                // specific device names; any other name, an empty one included, goes on to the
                // checks below.
                if ( (!devName.equals("GK20A")) && (!devName.equals("GM20B")) )
                {
                    // With both flags valid the value is domain / bus / device, for example "0 / 1
                    // / 0"; with only pciIDValid it is bus / device; pciDomainIDValid on its own
                    // adds no row.
                    if ( (mCUDAInfo.pciDomainIDValid) && (mCUDAInfo.pciIDValid) )
                    {
                        addListItem(activity.getString(R.string.devices_page_pci_domain_bus_dev), String.format("%d / %d / %d", mCUDAInfo.pciDomainID, mCUDAInfo.pciBusID, mCUDAInfo.pciDevID), 0, row++);
                    }
                    else if (mCUDAInfo.pciIDValid)
                    {
                        addListItem(activity.getString(R.string.devices_page_pci_bus_dev), String.format("%d / %d", mCUDAInfo.pciBusID, mCUDAInfo.pciDevID), 0, row++);
                    }
                }

                // clockRate is divided by 1000 with integer division before being labelled MHz, so
                // it is read as kHz: 1530500 prints as 1530, and a value from 1 to 999 prints as 0
                // even though it passed the > 0 test.
                if (mCUDAInfo.clockRate > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_clock_rate), String.format ("%d %s", (mCUDAInfo.clockRate / 1000), activity.getString(R.string.unit_mhz)), 0, row++);
                }
                // Counts such as async engines, thread limits, register limits and warp size are
                // printed as bare integers, some followed by a unit string, and skipped when zero
                // or negative.
                if (mCUDAInfo.asyncEngines > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_async_engines), String.format ("%d", mCUDAInfo.asyncEngines), 0, row++);
                }
                if (mCUDAInfo.mpCount > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_multiprocessors), String.format ("%d", mCUDAInfo.mpCount), 0, row++);

                    // The cores row sits inside the multiprocessor check and appears only when
                    // nVIDIACoresPerSMByCC returns a positive value for this compute capability;
                    // the helper is called again for the product. For mpCount 2 and 128 cores per
                    // multiprocessor the row shows 256.
                    if (SysInfo.nVIDIACoresPerSMByCC (mCUDAInfo.computeCapMaj, mCUDAInfo.computeCapMin) > 0)
                    {
                        addListItem(activity.getString(R.string.devices_page_cores), String.format ("%d", mCUDAInfo.mpCount * SysInfo.nVIDIACoresPerSMByCC (mCUDAInfo.computeCapMaj, mCUDAInfo.computeCapMin)), 0, row++);
                    }
                }
                // The L2 cache row reuses the CPU page's label resource and the byte formatter.
                if (mCUDAInfo.l2CacheSize > 0)
                {
                    addListItem(activity.getString(R.string.cpu_page_l2_cache), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.l2CacheSize), 0, row++);
                }

                if (mCUDAInfo.maxThreadsPerMP > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_threads_per_mp), String.format ("%d", mCUDAInfo.maxThreadsPerMP), 0, row++);
                }
                if (mCUDAInfo.maxThreadsPerBlock > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_threads_per_block), String.format ("%d", mCUDAInfo.maxThreadsPerBlock), 0, row++);
                }
                if (mCUDAInfo.maxRegsPerBlock > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_regs_per_block), String.format ("%d", mCUDAInfo.maxRegsPerBlock), 0, row++);
                }
                if (mCUDAInfo.max32BitRegPerMP > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_32bit_regs_per_mp), String.format ("%d", mCUDAInfo.max32BitRegPerMP), 0, row++);
                }
                if (mCUDAInfo.maxMillionInstrPerKernel > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_instr_per_kernel), String.format ("%d %s", mCUDAInfo.maxMillionInstrPerKernel, activity.getString(R.string.unit_million)), 0, row++);
                }
                if (mCUDAInfo.warpSize > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_warp_size), String.format ("%d %s", mCUDAInfo.warpSize, activity.getString(R.string.unit_threads)), 0, row++);
                }

                // Block and grid sizes need all three dimensions positive and are joined with the
                // separator resource, like the OpenCL image sizes.
                if ( (mCUDAInfo.maxBlockSize_X > 0) && (mCUDAInfo.maxBlockSize_Y > 0) && (mCUDAInfo.maxBlockSize_Z > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_block_size), String.format ("%d %s %d %s %d", mCUDAInfo.maxBlockSize_X, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxBlockSize_Y, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxBlockSize_Z), 0, row++);
                }
                if ( (mCUDAInfo.maxGridSize_X > 0) && (mCUDAInfo.maxGridSize_Y > 0) && (mCUDAInfo.maxGridSize_Z > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_grid_size), String.format ("%d %s %d %s %d", mCUDAInfo.maxGridSize_X, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxGridSize_Y, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxGridSize_Z), 0, row++);
                }

                // The texture and surface limits below follow one rule: a one-value limit is
                // printed alone, and a multi-value limit needs every dimension positive before the
                // row is added.
                if (mCUDAInfo.max1DTextureWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_texture_width), String.format ("%d", mCUDAInfo.max1DTextureWidth), 0, row++);
                }
                if ( (mCUDAInfo.max2DTextureWidth > 0) && (mCUDAInfo.max2DTextureHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_texture_size), String.format ("%d %s %d", mCUDAInfo.max2DTextureWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max2DTextureHeight), 0, row++);
                }
                if ( (mCUDAInfo.max3DTextureWidth > 0) && (mCUDAInfo.max3DTextureHeight > 0) && (mCUDAInfo.max3DTextureDepth > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_3d_texture_size), String.format ("%d %s %d %s %d", mCUDAInfo.max3DTextureWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max3DTextureHeight, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max3DTextureDepth), 0, row++);
                }
                if (mCUDAInfo.max1DLinearTextureWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_lin_texture_width), String.format ("%d", mCUDAInfo.max1DLinearTextureWidth), 0, row++);
                }
                if ( (mCUDAInfo.max2DLinearTextureWidth > 0) && (mCUDAInfo.max2DLinearTextureHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_lin_texture_size), String.format ("%d %s %d", mCUDAInfo.max2DLinearTextureWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max2DLinearTextureHeight), 0, row++);
                }
                // The linear texture pitch is a byte size, so unlike the neighbouring texture
                // limits it goes through the byte formatter.
                if (mCUDAInfo.max2DLinearTexturePitch > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_lin_texture_pitch), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.max2DLinearTexturePitch), 0, row++);
                }
                if (mCUDAInfo.max1DLayeredTextureWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_lay_texture_width), String.format ("%d", mCUDAInfo.max1DLayeredTextureWidth), 0, row++);
                }
                if (mCUDAInfo.max1DLayeredTextureLayers > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_lay_texture_layers), String.format ("%d", mCUDAInfo.max1DLayeredTextureLayers), 0, row++);
                }
                if (mCUDAInfo.maxMipmapped1DTextureWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_mipmap_1d_texture_width), String.format ("%d", mCUDAInfo.maxMipmapped1DTextureWidth), 0, row++);
                }
                if ( (mCUDAInfo.maxMipmapped2DTextureWidth > 0) && (mCUDAInfo.maxMipmapped2DTextureHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_mipmap_2d_texture_size), String.format ("%d %s %d", mCUDAInfo.maxMipmapped2DTextureWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxMipmapped2DTextureHeight), 0, row++);
                }
                // Each cubemap limit holds one edge length, printed twice to show a square, so
                // 16384 gives "16384 <sep> 16384".
                if (mCUDAInfo.maxCubemapTextureWidthHeight > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_cubemap_texture_size), String.format ("%d %s %d", mCUDAInfo.maxCubemapTextureWidthHeight, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxCubemapTextureWidthHeight), 0, row++);
                }
                if (mCUDAInfo.maxCubemapLayeredTextureWidthHeight > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_cubemap_lay_texture_size), String.format ("%d %s %d", mCUDAInfo.maxCubemapLayeredTextureWidthHeight, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxCubemapLayeredTextureWidthHeight), 0, row++);
                }
                if (mCUDAInfo.maxCubemapLayeredTextureLayers > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_cubemap_lay_texture_layers), String.format ("%d", mCUDAInfo.maxCubemapLayeredTextureLayers), 0, row++);
                }
                if ( (mCUDAInfo.maxTextureArrayWidth > 0) && (mCUDAInfo.maxTextureArrayHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_texture_array_size), String.format ("%d %s %d", mCUDAInfo.maxTextureArrayWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.maxTextureArrayHeight), 0, row++);
                }
                if (mCUDAInfo.maxTextureArraySlices > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_texture_array_slices), String.format ("%d", mCUDAInfo.maxTextureArraySlices), 0, row++);
                }
                if (mCUDAInfo.max1DSurfaceWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_surface_width), String.format ("%d", mCUDAInfo.max1DSurfaceWidth), 0, row++);
                }
                if ( (mCUDAInfo.max2DSurfaceWidth > 0) && (mCUDAInfo.max2DSurfaceHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_surface_size), String.format ("%d %s %d", mCUDAInfo.max2DSurfaceWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max2DSurfaceHeight), 0, row++);
                }
                if ( (mCUDAInfo.max3DSurfaceWidth > 0) && (mCUDAInfo.max3DSurfaceHeight > 0) && (mCUDAInfo.max3DSurfaceDepth > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_3d_surface_size), String.format ("%d %s %d %s %d", mCUDAInfo.max3DSurfaceWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max3DSurfaceHeight, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max3DSurfaceDepth), 0, row++);
                }
                if (mCUDAInfo.max1DLayeredSurfaceWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_lay_surface_width), String.format ("%d", mCUDAInfo.max1DLayeredSurfaceWidth), 0, row++);
                }
                if (mCUDAInfo.max1DLayeredSurfaceLayers > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_lay_surface_layers), String.format ("%d", mCUDAInfo.max1DLayeredSurfaceLayers), 0, row++);
                }
                if ( (mCUDAInfo.max2DLayeredSurfaceWidth > 0) && (mCUDAInfo.max2DLayeredSurfaceHeight > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_lay_surface_size), String.format ("%d %s %d", mCUDAInfo.max2DLayeredSurfaceWidth, activity.getString(R.string.resolution_x_separator), mCUDAInfo.max2DLayeredSurfaceHeight), 0, row++);
                }
                if (mCUDAInfo.max2DLayeredSurfaceLayers > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_lay_surface_layers), String.format ("%d", mCUDAInfo.max2DLayeredSurfaceLayers), 0, row++);
                }

                String str = null;
                // Compute mode 0, 1 and 2 map to the default, exclusive and prohibited strings;
                // any other value leaves str null, so no row is written.
                switch (mCUDAInfo.computeMode)
                {
                    case 0:
                        str = activity.getString(R.string.devices_page_computemode_default);
                        break;
                    case 1:
                        str = activity.getString(R.string.devices_page_computemode_exclusive);
                        break;
                    case 2:
                        str = activity.getString(R.string.devices_page_computemode_prohibited);
                        break;
                }
                if ( (str != null) && (str.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_compute_mode), str, 0, row++);
                }
                // The compute capability is shown as major.minor when either part is positive, so
                // 5 and 3 give "5.3", while 0 and 0 count as unknown.
                if ( (mCUDAInfo.computeCapMaj > 0) || (mCUDAInfo.computeCapMin > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_compute_capability), String.format ("%d.%d", mCUDAInfo.computeCapMaj, mCUDAInfo.computeCapMin), 0, row++);
                }
                // The CUDA library text is shown trimmed when non-empty.
                if ( (mCUDAInfo.cudaLib != null) && (mCUDAInfo.cudaLib.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_cuda_library), mCUDAInfo.cudaLib.trim (), 0, row++);
                }
                // memClockRate takes the same divide-by-1000 step as clockRate before the MHz
                // unit.
                if (mCUDAInfo.memClockRate > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_mem_clock), String.format ("%d %s", (mCUDAInfo.memClockRate / 1000), activity.getString(R.string.unit_mhz)), 0, row++);
                }
                // The bus width is printed as a bit count with a literal "-bit" suffix.
                if (mCUDAInfo.globalMemBusWidth > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_global_mem_bus_width), String.format ("%d-bit", mCUDAInfo.globalMemBusWidth), 0, row++);
                }
                // Total, constant and shared memory, memory pitch and the three alignments all go
                // through the byte formatter and are skipped when zero or negative.
                if (mCUDAInfo.totalMem > 0)
                {
                    addListItem(activity.getString(R.string.system_page_total_mem), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.totalMem), 0, row++);
                }
                if (mCUDAInfo.totalConstantMemory > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_total_constant_memory), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.totalConstantMemory), 0, row++);
                }
                if (mCUDAInfo.maxSharedMemPerBlock > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_shared_mem_per_block), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.maxSharedMemPerBlock), 0, row++);
                }
                if (mCUDAInfo.maxSharedMemPerMP > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_shared_mem_per_mp), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.maxSharedMemPerMP), 0, row++);
                }
                if (mCUDAInfo.maxMemPitch > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_mem_pitch), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.maxMemPitch), 0, row++);
                }
                if (mCUDAInfo.textureAlign > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_texture_alignment), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.textureAlign), 0, row++);
                }
                if (mCUDAInfo.texturePitchAlignment > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_texture_pitch_alignment), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.texturePitchAlignment), 0, row++);
                }
                if (mCUDAInfo.surfaceAlignment > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_surface_alignment), HelperClass.longBytesToKBMBGB (activity, mCUDAInfo.surfaceAlignment), 0, row++);
                }

                // The remaining rows have no guard, so every CUDA block ends with the same 24
                // boolean rows in this order.
                addListItem(activity.getString(R.string.devices_page_32bit_fp_atomic_add), HelperClass.supportedToStr (activity, mCUDAInfo.is32BitFPAtomicAddSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_32bit_int_atomic_ops), HelperClass.supportedToStr (activity, mCUDAInfo.is32BitIntAtomicOpsSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_64bit_int_atomic_ops), HelperClass.supportedToStr (activity, mCUDAInfo.is64BitIntAtomicOpsSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_caching_globals_in_l1_cache), HelperClass.supportedToStr (activity, mCUDAInfo.isCachingGlobalsInL1Supported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_caching_locals_in_l1_cache), HelperClass.supportedToStr (activity, mCUDAInfo.isCachingLocalsInL1Supported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_concurrent_kernel_exec), HelperClass.supportedToStr (activity, mCUDAInfo.isConcurrentKernelExecSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_concurrent_mem_copy_exec), HelperClass.supportedToStr (activity, mCUDAInfo.isConcurrentCopyExecSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_double_precision_fp), HelperClass.supportedToStr (activity, mCUDAInfo.isDoublePrecFPSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_ecc), HelperClass.enabledToStr (activity, mCUDAInfo.isECCEnabled), 0, row++);
                addListItem(activity.getString(R.string.devices_page_funnel_shift), HelperClass.supportedToStr (activity, mCUDAInfo.isFunnelShiftSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_host_mem_mapping), HelperClass.supportedToStr (activity, mCUDAInfo.isHostMemMappingSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_integrated_dev), HelperClass.yesToStr (activity, mCUDAInfo.isIntegDev), 0, row++);
                addListItem(activity.getString(R.string.devices_page_managed_memory), HelperClass.supportedToStr (activity, mCUDAInfo.isManagedMemSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_multi_gpu_board), HelperClass.yesToStr (activity, mCUDAInfo.isMultiGPUBoard), 0, row++);
                addListItem(activity.getString(R.string.devices_page_stream_priorities), HelperClass.supportedToStr (activity, mCUDAInfo.isStreamPrioritiesSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_surface_functions), HelperClass.supportedToStr (activity, mCUDAInfo.isSurfaceFunctionsSupported), 0, row++);
                addListItem(activity.getString(R.string.devices_page_tcc_driver), HelperClass.yesToStr (activity, mCUDAInfo.isTCCDriver), 0, row++);
                addListItem(activity.getString(R.string.devices_page_unified_addressing), HelperClass.yesToStr (activity, mCUDAInfo.isUnifiedAddr), 0, row++);
                addListItem(activity.getString(R.string.devices_page_warp_vote_functions), HelperClass.supportedToStr (activity, mCUDAInfo.isWarpVoteFuncsSupported), 0, row++);
                // The five function names are literal labels, not resource strings, so they are
                // never translated.
                addListItem("__ballot()", HelperClass.supportedToStr (activity, mCUDAInfo.is__ballotSupported), 0, row++);
                addListItem("__syncthreads_and()", HelperClass.supportedToStr (activity, mCUDAInfo.is__syncthreads_andSupported), 0, row++);
                addListItem("__syncthreads_count()", HelperClass.supportedToStr (activity, mCUDAInfo.is__syncthreads_countSupported), 0, row++);
                addListItem("__syncthreads_or()", HelperClass.supportedToStr (activity, mCUDAInfo.is__syncthreads_orSupported), 0, row++);
                // The last row uses row without incrementing, since nothing follows it in this
                // block and row starts again at 0 for the next device.
                addListItem("__threadfence_system()", HelperClass.supportedToStr (activity, mCUDAInfo.is__threadfence_systemSupported), 0, row);
            }
            else
            {
                // stop probing at the first missing CUDA device
                break;
            }
        }

        // Vulkan indices 0 to 3 are all probed; unlike the CUDA loop, a null result does not end
        // the loop, so a later index can still be listed after a gap.
        for (int i = 0; i < 4; i++)
        {
            Log.d ("Vulkan", "*** 1 ***" );
            SysInfo.VulkanInfoClass mVulkanInfo = SysInfo.detectVulkanInfo (i);
            if (mVulkanInfo != null)
            {
                Log.d ("Vulkan", "*** 2 ***" );

                String desc = "";
                String devName = "";
                if ( (mVulkanInfo.devName != null) && (mVulkanInfo.devName.length() > 0) )
                {
                    devName = mVulkanInfo.devName.trim ();
                }
                if (devName.length() > 0)
                {
                    desc = " - " + devName;
                }
                int row = 0;
                addListItem(activity.getString(R.string.devices_page_vulkan_device) + desc, "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                first = false;
                vulkanFound = true;
                anyFound = true;

                // Ten optional err strings follow the header, each shown under its literal field
                // name when non-null and non-empty. They come before the name row, so any that are
                // present push the name further down the block.
                if ( (mVulkanInfo.err1 != null) && (mVulkanInfo.err1.length() > 0) )
                {
                    addListItem("err1", mVulkanInfo.err1, 0, row++);
                }
                if ( (mVulkanInfo.err2 != null) && (mVulkanInfo.err2.length() > 0) )
                {
                    addListItem("err2", mVulkanInfo.err2, 0, row++);
                }
                if ( (mVulkanInfo.err3 != null) && (mVulkanInfo.err3.length() > 0) )
                {
                    addListItem("err3", mVulkanInfo.err3, 0, row++);
                }
                if ( (mVulkanInfo.err4 != null) && (mVulkanInfo.err4.length() > 0) )
                {
                    addListItem("err4", mVulkanInfo.err4, 0, row++);
                }
                if ( (mVulkanInfo.err5 != null) && (mVulkanInfo.err5.length() > 0) )
                {
                    addListItem("err5", mVulkanInfo.err5, 0, row++);
                }
                if ( (mVulkanInfo.err6 != null) && (mVulkanInfo.err6.length() > 0) )
                {
                    addListItem("err6", mVulkanInfo.err6, 0, row++);
                }
                if ( (mVulkanInfo.err7 != null) && (mVulkanInfo.err7.length() > 0) )
                {
                    addListItem("err7", mVulkanInfo.err7, 0, row++);
                }
                if ( (mVulkanInfo.err8 != null) && (mVulkanInfo.err8.length() > 0) )
                {
                    addListItem("err8", mVulkanInfo.err8, 0, row++);
                }
                if ( (mVulkanInfo.err9 != null) && (mVulkanInfo.err9.length() > 0) )
                {
                    addListItem("err9", mVulkanInfo.err9, 0, row++);
                }
                if ( (mVulkanInfo.err10 != null) && (mVulkanInfo.err10.length() > 0) )
                {
                    addListItem("err10", mVulkanInfo.err10, 0, row++);
                }

                // Here the name row is skipped for a null or empty name, unlike CUDA, and shows
                // the trimmed name.
                if ( (mVulkanInfo.devName != null) && (mVulkanInfo.devName.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_device_name), mVulkanInfo.devName.trim (), 0, row++);
                }

                String str = null;
                // devType 1 to 4 pick the integrated GPU, discrete GPU, virtual GPU and CPU
                // strings; 0 and any other value leave str null, so no type row is added.
                switch (mVulkanInfo.devType)
                {
                    case 1:
                        str = activity.getString(R.string.devices_page_devtype_integrated_gpu);
                        break;
                    case 2:
                        str = activity.getString(R.string.devices_page_devtype_discrete_gpu);
                        break;
                    case 3:
                        str = activity.getString(R.string.devices_page_devtype_virtual_gpu);
                        break;
                    case 4:
                        str = activity.getString(R.string.devices_page_devtype_cpu);
                        break;
                }
                if ( (str != null) && (str.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_device_type), str, 0, row++);
                }

                // The 16-byte UUID is held in two 64-bit values and printed byte by byte, lowest
                // byte first: devUUID1 gives the first eight pairs and devUUID2 the last eight. A
                // devUUID1 of 0x0807060504030201 starts the text with "01-02-03-04-05-06-07-08".
                // The row is skipped only when both halves are zero.
                if ( (mVulkanInfo.devUUID1 != 0) || (mVulkanInfo.devUUID2 != 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_device_uuid),
                            String.format("%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X-%02X",
                                    (mVulkanInfo.devUUID1       ) & 255,
                                    (mVulkanInfo.devUUID1 >>  8) & 255,
                                    (mVulkanInfo.devUUID1 >> 16) & 255,
                                    (mVulkanInfo.devUUID1 >> 24) & 255,
                                    (mVulkanInfo.devUUID1 >> 32) & 255,
                                    (mVulkanInfo.devUUID1 >> 40) & 255,
                                    (mVulkanInfo.devUUID1 >> 48) & 255,
                                    (mVulkanInfo.devUUID1 >> 56) & 255,

                                    (mVulkanInfo.devUUID2       ) & 255,
                                    (mVulkanInfo.devUUID2 >>  8) & 255,
                                    (mVulkanInfo.devUUID2 >> 16) & 255,
                                    (mVulkanInfo.devUUID2 >> 24) & 255,
                                    (mVulkanInfo.devUUID2 >> 32) & 255,
                                    (mVulkanInfo.devUUID2 >> 40) & 255,
                                    (mVulkanInfo.devUUID2 >> 48) & 255,
                                    (mVulkanInfo.devUUID2 >> 56) & 255),
                            0, row++);
                }
                // Vendor and device IDs are printed as eight hex digits each, so vendorID 0x1234
                // and deviceID 5 give "00001234-00000005"; the row is skipped only when both are
                // zero.
                if ( (mVulkanInfo.vendorID != 0) || (mVulkanInfo.deviceID != 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_device_id),
                            String.format ("%08X-%08X", mVulkanInfo.vendorID, mVulkanInfo.deviceID), 0, row++);
                }

                // memorySize goes through the byte formatter, as do the other byte-sized Vulkan
                // limits further down.
                if (mVulkanInfo.memorySize > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_mem_size),
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.memorySize),
                            0, row++);
                }

                if (mVulkanInfo.max1DImageSize > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_1d_image_size),
                            String.format ("%d", mVulkanInfo.max1DImageSize),
                            0, row++);
                }
                // The 2D, 3D and cube image limits each hold one edge length, repeated for every
                // axis, and these rows use a literal " x " rather than the separator resource used
                // in the other sections; 16384 gives "16384 x 16384".
                if (mVulkanInfo.max2DImageSize > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_2d_image_size),
                            String.format ("%d x %d", mVulkanInfo.max2DImageSize, mVulkanInfo.max2DImageSize),
                            0, row++);
                }
                if (mVulkanInfo.max3DImageSize > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_max_3d_image_size),
                            String.format ("%d x %d x %d", mVulkanInfo.max3DImageSize, mVulkanInfo.max3DImageSize, mVulkanInfo.max3DImageSize),
                            0, row++);
                }

                // From here most Vulkan labels are literal English strings rather than resources,
                // so they stay in English whatever the device language.
                if (mVulkanInfo.maxCubeImageSize > 0)
                {
                    addListItem("Max Cube Image Size",
                            String.format ("%d x %d", mVulkanInfo.maxCubeImageSize, mVulkanInfo.maxCubeImageSize),
                            0, row++);
                }
                if (mVulkanInfo.maxImageLayers > 0)
                {
                    addListItem("Max Image Layers",
                            String.format ("%d", mVulkanInfo.maxImageLayers),
                            0, row++);
                }

                // Buffer ranges and allocation counts print as bare integers, while push constant
                // size, buffer image granularity and sparse address space size go through the byte
                // formatter.
                if (mVulkanInfo.maxTexelBuffElements > 0)
                {
                    addListItem("Max Texel Buffer Elements",
                            String.format ("%d", mVulkanInfo.maxTexelBuffElements),
                            0, row++);
                }
                if (mVulkanInfo.maxUniformBuffRange > 0)
                {
                    addListItem("Max Uniform Buffer Range",
                            String.format ("%d", mVulkanInfo.maxUniformBuffRange),
                            0, row++);
                }
                if (mVulkanInfo.maxStorageBuffRange > 0)
                {
                    addListItem("Max Storage Buffer Range",
                            String.format ("%d", mVulkanInfo.maxStorageBuffRange),
                            0, row++);
                }
                if (mVulkanInfo.maxPushConstSize > 0)
                {
                    addListItem("Max Push Constants Size",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.maxPushConstSize),
                            0, row++);
                }

                if (mVulkanInfo.maxMemAllocCount > 0)
                {
                    addListItem("Max Memory Allocation Count",
                            String.format ("%d", mVulkanInfo.maxMemAllocCount),
                            0, row++);
                }
                if (mVulkanInfo.maxSampAllocCount > 0)
                {
                    addListItem("Max Sampler Allocation Count",
                            String.format ("%d", mVulkanInfo.maxSampAllocCount),
                            0, row++);
                }
                if (mVulkanInfo.bufferImgGranularity > 0)
                {
                    addListItem("Buffer Image Granularity",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.bufferImgGranularity),
                            0, row++);
                }
                if (mVulkanInfo.sparseAddrSpaceSize > 0)
                {
                    addListItem("Sparse Address Space Size",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.sparseAddrSpaceSize),
                            0, row++);
                }

                // The descriptor limits come in two groups, per stage and per set, each printed as
                // a bare integer and skipped when zero or negative.
                if (mVulkanInfo.maxBoundDescrSets > 0)
                {
                    addListItem("Max Bound Descriptor Sets",
                            String.format ("%d",  mVulkanInfo.maxBoundDescrSets),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrSamplers > 0)
                {
                    addListItem("Max Per-Stage Descriptor Samplers",
                            String.format ("%d", mVulkanInfo.maxPSDescrSamplers),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrUniformBuff > 0)
                {
                    addListItem("Max Per-Stage Descriptor Uniform Buffers",
                            String.format ("%d", mVulkanInfo.maxPSDescrUniformBuff),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrStorageBuff > 0)
                {
                    addListItem("Max Per-Stage Descriptor Storage Buffers",
                            String.format ("%d", mVulkanInfo.maxPSDescrStorageBuff),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrSampledImg > 0)
                {
                    addListItem("Max Per-Stage Descriptor Sampled Images",
                            String.format ("%d", mVulkanInfo.maxPSDescrSampledImg),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrStorageImg > 0)
                {
                    addListItem("Max Per-Stage Descriptor Storage Images",
                            String.format ("%d", mVulkanInfo.maxPSDescrStorageImg),
                            0, row++);
                }
                if (mVulkanInfo.maxPSDescrInputAttach > 0)
                {
                    addListItem("Max Per-Stage Descriptor Input Attachments",
                            String.format ("%d", mVulkanInfo.maxPSDescrInputAttach),
                            0, row++);
                }
                if (mVulkanInfo.maxPSRes > 0)
                {
                    addListItem("Max Per-Stage Resources",
                            String.format ("%d", mVulkanInfo.maxPSRes),
                            0, row++);
                }

                if (mVulkanInfo.maxDescrSetSamplers > 0)
                {
                    addListItem("Max Descriptor Set Samplers",
                            String.format ("%d", mVulkanInfo.maxDescrSetSamplers),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetUniformBuff > 0)
                {
                    addListItem("Max Descriptor Set Uniform Buffers",
                            String.format ("%d", mVulkanInfo.maxDescrSetUniformBuff),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetUniformBuffDyn > 0)
                {
                    addListItem("Max Descriptor Set Dynamic Uniform Buffers",
                            String.format ("%d", mVulkanInfo.maxDescrSetUniformBuffDyn),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetStorageBuff > 0)
                {
                    addListItem("Max Descriptor Set Storage Buffers",
                            String.format ("%d", mVulkanInfo.maxDescrSetStorageBuff),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetStorageBuffDyn > 0)
                {
                    addListItem("Max Descriptor Set Dynamic Storage Buffers",
                            String.format ("%d", mVulkanInfo.maxDescrSetStorageBuffDyn),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetSampledImg > 0)
                {
                    addListItem("Max Descriptor Set Sampled Images",
                            String.format ("%d", mVulkanInfo.maxDescrSetSampledImg),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetStorageImg > 0)
                {
                    addListItem("Max Descriptor Set Storage Images",
                            String.format ("%d", mVulkanInfo.maxDescrSetStorageImg),
                            0, row++);
                }
                if (mVulkanInfo.maxDescrSetInputAttach > 0)
                {
                    addListItem("Max Descriptor Set Input Attachments",
                            String.format ("%d", mVulkanInfo.maxDescrSetInputAttach),
                            0, row++);
                }

                // Vertex, tessellation, geometry and fragment limits follow the same pattern: one
                // integer row per limit, skipped when zero or negative.
                if (mVulkanInfo.maxVertexInputAttrib > 0)
                {
                    addListItem("Max Vertex Input Attributes",
                            String.format ("%d", mVulkanInfo.maxVertexInputAttrib),
                            0, row++);
                }
                if (mVulkanInfo.maxVertexInputBindings > 0)
                {
                    addListItem("Max Vertex Input Bindings",
                            String.format ("%d", mVulkanInfo.maxVertexInputBindings),
                            0, row++);
                }
                if (mVulkanInfo.maxVertexInputAttribOfs > 0)
                {
                    addListItem("MaxVertex Input Attribute Offset",
                            String.format ("%d", mVulkanInfo.maxVertexInputAttribOfs),
                            0, row++);
                }
                if (mVulkanInfo.maxVertexInputBindingStride > 0)
                {
                    addListItem("Max Vertex Input Binding Stride",
                            String.format ("%d", mVulkanInfo.maxVertexInputBindingStride),
                            0, row++);
                }
                if (mVulkanInfo.maxVertexOutputComp > 0)
                {
                    addListItem("Max Vertex Output Components",
                            String.format ("%d", mVulkanInfo.maxVertexOutputComp),
                            0, row++);
                }

                if (mVulkanInfo.maxTessGenLevel > 0)
                {
                    addListItem("Max Tesselation Generation Level",
                            String.format ("%d", mVulkanInfo.maxTessGenLevel),
                            0, row++);
                }
                if (mVulkanInfo.maxTessPatchSize > 0)
                {
                    addListItem("Max Tesselation Patch Size",
                            String.format ("%d", mVulkanInfo.maxTessPatchSize),
                            0, row++);
                }
                if (mVulkanInfo.maxTessCtrlPerVertexInputComp > 0)
                {
                    addListItem("Max Tesselation Control Per-Vertex Input Components",
                            String.format ("%d", mVulkanInfo.maxTessCtrlPerVertexInputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxTessCtrlPerVertexOutputComp > 0)
                {
                    addListItem("Max Tesselation Control Per-Vertex Output Components",
                            String.format ("%d", mVulkanInfo.maxTessCtrlPerVertexOutputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxTessCtrlPerPatchOutputComp > 0)
                {
                    addListItem("Max Tesselation Control Per-Patch Output Components",
                            String.format ("%d", mVulkanInfo.maxTessCtrlPerPatchOutputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxTessCtrlTotalOutputComp > 0)
                {
                    addListItem("Max Tesselation Control Total Output Components",
                            String.format ("%d", mVulkanInfo.maxTessCtrlTotalOutputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxTessEvalInputComp > 0)
                {
                    addListItem("Max Tesselation Evaluation Input Components",
                            String.format ("%d", mVulkanInfo.maxTessEvalInputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxTessEvalOutputComp > 0)
                {
                    addListItem("Max Tesselation Evaluation Output Components",
                            String.format ("%d", mVulkanInfo.maxTessEvalOutputComp),
                            0, row++);
                }

                if (mVulkanInfo.maxGeometryShaderInvoc > 0)
                {
                    addListItem("Max Geometry Shader Invocations",
                            String.format ("%d", mVulkanInfo.maxGeometryShaderInvoc),
                            0, row++);
                }
                if (mVulkanInfo.maxGeometryInputComp > 0)
                {
                    addListItem("Max Geometry Input Components",
                            String.format ("%d", mVulkanInfo.maxGeometryInputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxGeometryOutputComp > 0)
                {
                    addListItem("Max Geometry Output Components",
                            String.format ("%d", mVulkanInfo.maxGeometryOutputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxGeometryOutputVertices > 0)
                {
                    addListItem("Max Geometry Output Vertices",
                            String.format ("%d", mVulkanInfo.maxGeometryOutputVertices),
                            0, row++);
                }
                if (mVulkanInfo.maxGeometryTotalOutputComp > 0)
                {
                    addListItem("Max Geometry Total Output Components",
                            String.format ("%d", mVulkanInfo.maxGeometryTotalOutputComp),
                            0, row++);
                }

                if (mVulkanInfo.maxFragmentInputComp > 0)
                {
                    addListItem("Max Fragment Input Components",
                            String.format ("%d", mVulkanInfo.maxFragmentInputComp),
                            0, row++);
                }
                if (mVulkanInfo.maxFragmentOutputAttach > 0)
                {
                    addListItem("Max Fragment Output Attachments",
                            String.format ("%d", mVulkanInfo.maxFragmentOutputAttach),
                            0, row++);
                }
                if (mVulkanInfo.maxFragmentDualSrcAttach > 0)
                {
                    addListItem("Max Fragment DualSrc Attachments",
                            String.format ("%d", mVulkanInfo.maxFragmentDualSrcAttach),
                            0, row++);
                }
                if (mVulkanInfo.maxFragmentCombinedOutputRes > 0)
                {
                    addListItem("Max Fragment Combined Output Resources",
                            String.format ("%d", mVulkanInfo.maxFragmentCombinedOutputRes),
                            0, row++);
                }

                // The compute shared memory size uses the byte formatter, unlike the work group
                // counts and sizes that follow.
                if (mVulkanInfo.maxCompSharedMemSize > 0)
                {
                    addListItem("Max Compute Shared Memory Size",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.maxCompSharedMemSize),
                            0, row++);
                }
                // Work group count and size need all three axes positive and are printed as "X: a,
                // Y: b, Z: c".
                if ( (mVulkanInfo.maxCompWorkGroupCount_X > 0) && (mVulkanInfo.maxCompWorkGroupCount_Y > 0) && (mVulkanInfo.maxCompWorkGroupCount_Z > 0) )
                {
                    addListItem("Max Compute Work Group Count",
                            String.format("X: %d, Y: %d, Z: %d", mVulkanInfo.maxCompWorkGroupCount_X, mVulkanInfo.maxCompWorkGroupCount_Y, mVulkanInfo.maxCompWorkGroupCount_Z),
                            0, row++);
                }
                if (mVulkanInfo.maxCompWorkGroupInvoc > 0)
                {
                    addListItem("Max Compute Work Group Invocations",
                            String.format ("%d", mVulkanInfo.maxCompWorkGroupInvoc),
                            0, row++);
                }
                if ( (mVulkanInfo.maxCompWorkGroupSize_X > 0) && (mVulkanInfo.maxCompWorkGroupSize_Y > 0) && (mVulkanInfo.maxCompWorkGroupSize_Z > 0) )
                {
                    addListItem("Max Compute Work Group Size",
                            String.format("X: %d, Y: %d, Z: %d", mVulkanInfo.maxCompWorkGroupSize_X, mVulkanInfo.maxCompWorkGroupSize_Y, mVulkanInfo.maxCompWorkGroupSize_Z),
                            0, row++);
                }
                // The precision bit counts and draw limits are bare integers, each skipped when
                // zero or negative.
                if (mVulkanInfo.subPixelPrecBits > 0)
                {
                    addListItem("Subpixel Precision Bits",
                            String.format ("%d", mVulkanInfo.subPixelPrecBits),
                            0, row++);
                }
                if (mVulkanInfo.subTexelPrecBits > 0)
                {
                    addListItem("Subtexel Precision Bits",
                            String.format ("%d", mVulkanInfo.subTexelPrecBits),
                            0, row++);
                }
                if (mVulkanInfo.mipmapPrecBits > 0)
                {
                    addListItem("Mipmap Precision Bits",
                            String.format ("%d", mVulkanInfo.mipmapPrecBits),
                            0, row++);
                }
                if (mVulkanInfo.maxDrawIndexedIndexVal > 0)
                {
                    addListItem("Max Draw Indexed Index Value",
                            String.format ("%d", mVulkanInfo.maxDrawIndexedIndexVal),
                            0, row++);
                }
                if (mVulkanInfo.maxDrawIndirectCount > 0)
                {
                    addListItem("Max Draw Indirect Count",
                            String.format ("%d", mVulkanInfo.maxDrawIndirectCount),
                            0, row++);
                }
                // The LOD bias row has no guard, so it is added even for zero or negative values,
                // printed with six decimals; 15.0 gives "15.000000". The anisotropy row after it
                // is guarded by > 0.
                addListItem("Max Sampler LOD Bias",
                        String.format ("%.6f", mVulkanInfo.maxSampLodBias),
                        0, row++);
                if (mVulkanInfo.maxSampAnisotropy > 0)
                {
                    addListItem("Max Sampler Anisotropy",
                            String.format ("%.6f", mVulkanInfo.maxSampAnisotropy),
                            0, row++);
                }

                // The viewport count and size are guarded; the size row needs both dimensions
                // positive and uses a literal " x ".
                if (mVulkanInfo.maxViewports > 0)
                {
                    addListItem("Max Viewports",
                            String.format ("%d", mVulkanInfo.maxViewports),
                            0, row++);
                }
                if ( (mVulkanInfo.maxViewportWidth > 0) && (mVulkanInfo.maxViewportHeight > 0) )
                {
                    addListItem("Max Viewport Size",
                            String.format("%d x %d", mVulkanInfo.maxViewportWidth, mVulkanInfo.maxViewportHeight),
                            0, row++);
                }
                // Range rows such as the viewport bounds, point size and line width print min and
                // max with six decimals joined by " ... ", and are added with no guard.
                addListItem("Viewport Bounds Range",
                        String.format("%.6f ... %.6f", mVulkanInfo.viewportBoundsRange_Min, mVulkanInfo.viewportBoundsRange_Max),
                        0, row++);
                if (mVulkanInfo.viewportSubPixelBits > 0)
                {
                    addListItem("Viewport Subpixel Bits",
                            String.format ("%d", mVulkanInfo.viewportSubPixelBits),
                            0, row++);
                }

                // The four minimum alignments use the byte formatter and are each skipped when
                // zero or negative.
                if (mVulkanInfo.minMemMapAlign > 0)
                {
                    addListItem("Min Memory Map Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.minMemMapAlign),
                            0, row++);
                }
                if (mVulkanInfo.minTexelBuffOfsAlign > 0)
                {
                    addListItem("Min Texel Buffer Offset Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.minTexelBuffOfsAlign),
                            0, row++);
                }
                if (mVulkanInfo.minUniformBuffOfsAlign > 0)
                {
                    addListItem("Min Uniform Buffer Offset Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.minUniformBuffOfsAlign),
                            0, row++);
                }
                if (mVulkanInfo.minStorageBuffOfsAlign > 0)
                {
                    addListItem("Min Storage Buffer Offset Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.minStorageBuffOfsAlign),
                            0, row++);
                }

                // Texel offsets may be negative, and these pairs are printed with no guard as min
                // / max, so -8 and 7 give "-8 / 7".
                addListItem("Min / Max Texel Offset",
                        String.format("%d / %d", mVulkanInfo.minTexelOfs, mVulkanInfo.maxTexelOfs),
                        0, row++);
                addListItem("Min / Max Texel Gather Offset",
                        String.format("%d / %d", mVulkanInfo.minTexelGatherOfs, mVulkanInfo.maxTexelGatherOfs),
                        0, row++);

                // The interpolation offsets are floats printed with six decimals as min / max,
                // also with no guard.
                addListItem("Min / Max Interpolation Offset",
                        String.format("%.6f / %.6f", mVulkanInfo.minInterpolOfs, mVulkanInfo.maxInterpolOfs),
                        0, row++);
                if (mVulkanInfo.subPixelInterpolOfsBits > 0)
                {
                    addListItem("Subpixel Interpolation Offset Bits",
                            String.format ("%d", mVulkanInfo.subPixelInterpolOfsBits),
                            0, row++);
                }

                // The framebuffer size needs both dimensions positive and uses a literal " x ".
                if ( (mVulkanInfo.maxFramebuffWidth > 0) && (mVulkanInfo.maxFramebuffHeight > 0) )
                {
                    addListItem("Max Framebuffer Size",
                            String.format("%d x %d", mVulkanInfo.maxFramebuffWidth, mVulkanInfo.maxFramebuffHeight),
                            0, row++);
                }
                if (mVulkanInfo.maxFramebuffLayers > 0)
                {
                    addListItem("Max Framebuffer Layers",
                            String.format ("%d", mVulkanInfo.maxFramebuffLayers),
                            0, row++);
                }
                // The sample count fields are printed raw as "0x" plus eight hex digits, with no
                // decoding, and always shown; a value of 1 | 4 = 5 prints as "0x00000005".
                addListItem("Framebuffer Color Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.framebuffColorSampleCounts),
                        0, row++);
                addListItem("Framebuffer Depth Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.framebuffDepthSampleCounts),
                        0, row++);
                addListItem("Framebuffer Stencil Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.framebuffStencilSampleCounts),
                        0, row++);
                addListItem("Framebuffer No Attachments Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.framebuffNoAttachSampleCounts),
                        0, row++);

                if (mVulkanInfo.maxColorAttach > 0)
                {
                    addListItem("Max Color Attachments",
                            String.format ("%d", mVulkanInfo.maxColorAttach),
                            0, row++);
                }
                addListItem("Sampled Image Color Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.sampledImgColorSampleCounts),
                        0, row++);
                addListItem("Sampled Image Integer Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.sampledImgIntegerSampleCounts),
                        0, row++);
                addListItem("Sampled Image Depth Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.sampledImgDepthSampleCounts),
                        0, row++);
                addListItem("Sampled Image Stencil Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.sampledImgStencilSampleCounts),
                        0, row++);
                addListItem("Storage Image Sample Counts",
                        String.format ("0x%08X", mVulkanInfo.storageImgSampleCounts),
                        0, row++);

                // Sample mask words and the distance limits are bare integers, each skipped when
                // zero or negative.
                if (mVulkanInfo.maxSampleMaskWords > 0)
                {
                    addListItem("Max Sample Mask Words",
                            String.format ("%d", mVulkanInfo.maxSampleMaskWords),
                            0, row++);
                }
                // timestampPeriod is printed with six decimals and the nanosecond unit; a period
                // of 1.0 gives "1.000000" plus the unit.
                if (mVulkanInfo.timestampPeriod > 0)
                {
                    addListItem("Timestamp Period",
                            String.format("%.6f %s", mVulkanInfo.timestampPeriod, activity.getString(R.string.unit_ns)),
                            0, row++);
                }

                if (mVulkanInfo.maxClipDist > 0)
                {
                    addListItem("Max Clip Distances",
                            String.format ("%d", mVulkanInfo.maxClipDist),
                            0, row++);
                }
                if (mVulkanInfo.maxCullDist > 0)
                {
                    addListItem("Max Cull Distances",
                            String.format ("%d", mVulkanInfo.maxCullDist),
                            0, row++);
                }
                if (mVulkanInfo.maxCombClipAndCullDist > 0)
                {
                    addListItem("Max Combined Clip and Cull Distances",
                            String.format ("%d", mVulkanInfo.maxCombClipAndCullDist),
                            0, row++);
                }
                if (mVulkanInfo.discreteQueuePriorities > 0)
                {
                    addListItem("Discrete Queue Priorities",
                            String.format ("%d", mVulkanInfo.discreteQueuePriorities),
                            0, row++);
                }

                addListItem("Point Size Range",
                        String.format("%.6f ... %.6f", mVulkanInfo.pointSizeRange_Min, mVulkanInfo.pointSizeRange_Max),
                        0, row++);
                addListItem("Line Width Range",
                        String.format("%.6f ... %.6f", mVulkanInfo.lineWidthRange_Min, mVulkanInfo.lineWidthRange_Max),
                        0, row++);
                // The granularities are floats printed with six decimals, each skipped when zero
                // or negative.
                if (mVulkanInfo.pointSizeGranul > 0)
                {
                    addListItem("Point Size Granularity",
                            String.format ("%.6f", mVulkanInfo.pointSizeGranul),
                            0, row++);
                }
                if (mVulkanInfo.lineWidthGranul > 0)
                {
                    addListItem("Line Width Granularity",
                            String.format ("%.6f", mVulkanInfo.lineWidthGranul),
                            0, row++);
                }

                // The copy alignments and atom size go through the byte formatter.
                if (mVulkanInfo.optimBufCopyOfsAlign > 0)
                {
                    addListItem("Optimal Buffer Copy Offset Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.optimBufCopyOfsAlign),
                            0, row++);
                }
                if (mVulkanInfo.optimBufCopyRowPitchAlign > 0)
                {
                    addListItem("Optimal Buffer Copy Row Pitch Alignment",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.optimBufCopyRowPitchAlign),
                            0, row++);
                }
                if (mVulkanInfo.nonCohAtomSize > 0)
                {
                    addListItem("Non-Coherent Atom Size",
                            HelperClass.longBytesToKBMBGB (activity, mVulkanInfo.nonCohAtomSize),
                            0, row++);
                }
                // Driver and API versions are decoded with vulkanVerToStr; a zero value leaves its
                // row out.
                if (mVulkanInfo.drvVer > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_driver_version),
                            vulkanVerToStr (mVulkanInfo.drvVer),
                            0, row++);
                }
                if (mVulkanInfo.apiVer > 0)
                {
                    addListItem(activity.getString(R.string.devices_page_api_version),
                            vulkanVerToStr (mVulkanInfo.apiVer),
                            0, row++);
                }

                // The Vulkan library text is shown trimmed when non-empty.
                if ( (mVulkanInfo.vulkanLib != null) && (mVulkanInfo.vulkanLib.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_vulkan_library), mVulkanInfo.vulkanLib.trim (), 0, row++);
                }

                // These feature rows have no guard, so every Vulkan block lists all 63 of them.
                // Most go through supportedToStr, while the sparse residency shape and alignment
                // rows, standard sample locations and strict line rasterization use yesToStr.
                addListItem("Alpha To One", HelperClass.supportedToStr (activity, mVulkanInfo.isAlphaToOne), 0, row++);
                addListItem("Anisotropic Filtering", HelperClass.supportedToStr (activity, mVulkanInfo.isSamplerAnisotropy), 0, row++);
                addListItem("ASTC LDR Texture Compression", HelperClass.supportedToStr (activity, mVulkanInfo.isTextureComprASTC_LDR), 0, row++);
                addListItem("BC Texture Compression", HelperClass.supportedToStr (activity, mVulkanInfo.isTextureComprBC), 0, row++);
                addListItem("Depth Bias Clamping", HelperClass.supportedToStr (activity, mVulkanInfo.isDepthBiasClamp), 0, row++);
                addListItem("Depth Bounds Tests", HelperClass.supportedToStr (activity, mVulkanInfo.isDepthBounds), 0, row++);
                addListItem("Depth Clamping", HelperClass.supportedToStr (activity, mVulkanInfo.isDepthClamp), 0, row++);
                addListItem("Draw Indirect First Instance", HelperClass.supportedToStr (activity, mVulkanInfo.isDrawIndirectFirstInst), 0, row++);
                addListItem("Dual Source Blend Operations", HelperClass.supportedToStr (activity, mVulkanInfo.isDualSrcBlend), 0, row++);
                addListItem("ETC2 and EAC Texture Compression", HelperClass.supportedToStr (activity, mVulkanInfo.isTextureComprETC2), 0, row++);
                addListItem("Fragment Stores and Atomics", HelperClass.supportedToStr (activity, mVulkanInfo.isFragmentStoresAndAtomics), 0, row++);
                addListItem("Full Draw Index Uint32", HelperClass.supportedToStr (activity, mVulkanInfo.isFullDrawIndexUint32), 0, row++);
                addListItem("Geometry Shader", HelperClass.supportedToStr (activity, mVulkanInfo.isGeometryShader), 0, row++);
                addListItem("Image Cube Array", HelperClass.supportedToStr (activity, mVulkanInfo.isImgCubeArray), 0, row++);
                addListItem("Independent Blend", HelperClass.supportedToStr (activity, mVulkanInfo.isIndependentBlend), 0, row++);
                addListItem("Inherited Queries", HelperClass.supportedToStr (activity, mVulkanInfo.isInheritedQueries), 0, row++);
                addListItem("Large Points", HelperClass.supportedToStr (activity, mVulkanInfo.isLargePoints), 0, row++);
                addListItem("Logic Operations", HelperClass.supportedToStr (activity, mVulkanInfo.isLogicOp), 0, row++);
                addListItem("Multi-Draw Indirect", HelperClass.supportedToStr (activity, mVulkanInfo.isMultiDrawIndirect), 0, row++);
                addListItem("Multi Viewport", HelperClass.supportedToStr (activity, mVulkanInfo.isMultiViewport), 0, row++);
                addListItem("Occlusion Query Precise", HelperClass.supportedToStr (activity, mVulkanInfo.isOcclusionQueryPrecise), 0, row++);
                addListItem("Pipeline Statistics Query", HelperClass.supportedToStr (activity, mVulkanInfo.isPipelineStatQuery), 0, row++);
                addListItem("Point and Wireframe Fill Modes", HelperClass.supportedToStr (activity, mVulkanInfo.isFillModeNonSolid), 0, row++);
                addListItem("Robust Buffer Access", HelperClass.supportedToStr (activity, mVulkanInfo.isRobustBufferAccess), 0, row++);
                addListItem("Sample Rate Shading", HelperClass.supportedToStr (activity, mVulkanInfo.isSampleRateShading), 0, row++);
                addListItem("Shader Clip Distance", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderClipDistance), 0, row++);
                addListItem("Shader Cull Distance", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderCullDistance), 0, row++);
                addListItem("Shader Float64", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderFloat64), 0, row++);
                addListItem("Shader Image Gather Extended", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderImgGatherExt), 0, row++);
                addListItem("Shader Int16", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderInt16), 0, row++);
                addListItem("Shader Int64", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderInt64), 0, row++);
                addListItem("Shader Resource Min LOD", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderResMinLod), 0, row++);
                addListItem("Shader Resource Residency", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderResResidency), 0, row++);
                addListItem("Shader Sampled Image Array Dynamic Indexing", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderSampledImgArrayDynIndexing), 0, row++);
                addListItem("Shader Storage Buffer Array Dynamic Indexing", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageBuffArrayDynIndexing), 0, row++);
                addListItem("Shader Storage Image Array Dynamic Indexing", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageImgArrayDynIndexing), 0, row++);
                addListItem("Shader Storage Image Extended Formats", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageImgExtFormats), 0, row++);
                addListItem("Shader Storage Image Multisample", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageImgMultisample), 0, row++);
                addListItem("Shader Storage Image Read Without Format", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageImgReadWithoutFormat), 0, row++);
                addListItem("Shader Storage Image Write Without Format", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderStorageImgWriteWithoutFormat), 0, row++);
                addListItem("Shader Tesselation and Geometry Point Size", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderTessAndGeometryPointSize), 0, row++);
                addListItem("Shader Uniform Buffer Array Dynamic Indexing", HelperClass.supportedToStr (activity, mVulkanInfo.isShaderUniformBuffArrayDynIndexing), 0, row++);
                addListItem("Sparse Binding", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseBinding), 0, row++);
                addListItem("Sparse Residency 2 Samples", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResid2Samples), 0, row++);
                addListItem("Sparse Residency 4 Samples", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResid4Samples), 0, row++);
                addListItem("Sparse Residency 8 Samples", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResid8Samples), 0, row++);
                addListItem("Sparse Residency 16 Samples", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResid16Samples), 0, row++);
                addListItem("Sparse Residency Aliased", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResidAliased), 0, row++);
                addListItem("Sparse Residency Aligned Mip Size", HelperClass.yesToStr (activity, mVulkanInfo.isSparseResidAlignedMipSize), 0, row++);
                addListItem("Sparse Residency Buffer", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResidBuff), 0, row++);
                addListItem("Sparse Residency Image 2D", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResidImg2D), 0, row++);
                addListItem("Sparse Residency Image 3D", HelperClass.supportedToStr (activity, mVulkanInfo.isSparseResidImg3D), 0, row++);
                addListItem("Sparse Residency Non-Resident Strict", HelperClass.yesToStr (activity, mVulkanInfo.isSparseResidNonResidentStrict), 0, row++);
                addListItem("Sparse Residency Standard 2D Block Shape", HelperClass.yesToStr (activity, mVulkanInfo.isSparseResidStd2DBlockShape), 0, row++);
                addListItem("Sparse Residency Standard 2D Multisample Block Shape", HelperClass.yesToStr (activity, mVulkanInfo.isSparseResidStd2DMSBlockShape), 0, row++);
                addListItem("Sparse Residency Standard 3D Block Shape", HelperClass.yesToStr (activity, mVulkanInfo.isSparseResidStd3DBlockShape), 0, row++);
                addListItem("Standard Sample Locations", HelperClass.yesToStr (activity, mVulkanInfo.isStandardSampleLoc), 0, row++);
                addListItem("Strict Line Rasterization", HelperClass.yesToStr (activity, mVulkanInfo.isStrictLines), 0, row++);
                addListItem("Tesselation Shader", HelperClass.supportedToStr (activity, mVulkanInfo.isTessShader), 0, row++);
                addListItem("Timestamps on All Graphics and Compute Queues", HelperClass.supportedToStr (activity, mVulkanInfo.isTimestampComputeAndGfx), 0, row++);
                addListItem("Variable Multisample Rate", HelperClass.supportedToStr (activity, mVulkanInfo.isVarMultisampleRate), 0, row++);
                addListItem("Vertex Pipeline Stores and Atomics", HelperClass.supportedToStr (activity, mVulkanInfo.isVertexPipelineStoresAndAtomics), 0, row++);
                addListItem("Wide Lines", HelperClass.supportedToStr (activity, mVulkanInfo.isWideLines), 0, row++);

                // The device and instance extension lists are split one per line like the OpenCL
                // list and use the same 2003 row type.
                if ( (mVulkanInfo.devExtensions != null) && (mVulkanInfo.devExtensions.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_dev_extensions),
                            mVulkanInfo.devExtensions.trim ().replace (" ", "\n"),
                            2003,
                            row++);
                }
                // The instance list is added in each Vulkan block where it is non-empty, not once
                // for the page.
                if ( (mVulkanInfo.instExtensions != null) && (mVulkanInfo.instExtensions.length() > 0) )
                {
                    addListItem(activity.getString(R.string.devices_page_instance_extensions),
                            mVulkanInfo.instExtensions.trim ().replace (" ", "\n"),
                            2003,
                            row++);
                }

            }
        }

        {
            // PCI devices produce a single header block; a null or empty list skips it and leaves
            // pciFound false.
            List<SysInfo.PCIDevInfo> pcidevs = SysInfo.getPCIDevices ();
            if ( (pcidevs != null) && (pcidevs.size() > 0) )
            {
                int row = 0;
                // The PCI header is built like the others, with the PCI label and the value "1.0",
                // and it counts toward anyFound.
                addListItem(activity.getString(R.string.devices_page_pci_devices), "1.0", (first ? ID_FIRST_HEADER : ID_HEADER), row++);
                pciFound = true;
                anyFound = true;

                // individual PCI devices are only counted, not listed
                for (SysInfo.PCIDevInfo pdi : pcidevs)
                {
                    if (pdi != null)
                    {
                        row++;
                    }
                }
            }
        }

        // The notice block runs when at least one of the six sections is empty; the fingerprint
        // scanner has no flag and so never adds a notice.
        if ( (!camFound) || (!usbFound) || (!oclFound) || (!cudaFound) || (!vulkanFound) || (!pciFound) )
        {
            // If some section did list something, an extra notice row with both texts "1.0" goes
            // in first, ahead of the not-found messages.
            if (anyFound)
            {
                addListItem("1.0", "1.0", ID_NOTICE, 0);
            }
            // One localized not-found notice is then added per empty section, in section order,
            // all at row 0.
            if (!camFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_cameras_found), "1.0", ID_NOTICE, 0);
            }
            if (!usbFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_usb_devs_found), "1.0", ID_NOTICE, 0);
            }
            if (!oclFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_opencl_devs_found), "1.0", ID_NOTICE, 0);
            }
            if (!cudaFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_cuda_devs_found), "1.0", ID_NOTICE, 0);
            }
            if (!vulkanFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_vulkan_devs_found), "1.0", ID_NOTICE, 0);
            }
            if (!pciFound)
            {
                addListItem(activity.getString(R.string.devices_page_no_pci_devs_found), "1.0", ID_NOTICE, 0);
            }
        }

        // Returns the count fetched from getUSBDeviceCount at the start of the USB section, the
        // same value now kept in lastUSBDevCount.
        return (lastUSBDevCount);
    }

    /**
     * Runs populatePage again so the report reflects the hardware as it is now, ignores the USB
     * count it returns, and lets the superclass build the report text.
     */
    @Override
    public String reportPage(boolean hidePrivate)
    {
        // re-generate it... but otherwise, return the same thing
        populatePage ();
        // hidePrivate goes to the superclass unchanged; the ID_PRIVATE type on USB serial rows is
        // the only private marking this page sets.
        return super.reportPage(hidePrivate);
    }

}
