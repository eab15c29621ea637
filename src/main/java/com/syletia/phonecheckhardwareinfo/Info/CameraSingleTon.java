/*
 * Keeps one shared camera record for the process: the first getInstance call creates it and starts
 * a background thread that runs SysInfo.detectInitCameraInfo, while callers read and write the
 * public fields directly. CameraProp holds one camera's properties. Its CAP_* codes (0 unknown, 1
 * not supported, 2 supported) are turned into text by HelperClass.capSupportedToStr. The
 * permission flags and cameraChanged are plain shared state with no logic here.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import java.util.ArrayList;
import java.util.List;

public class CameraSingleTon
{
    public static final int CAP_NOT_SUPPORTED = 1;

    public static final int CAP_SUPPORTED = 2;

    public static final int CAP_UNKNOWN = 0;

    public static final int FACING_FRONT = 2;

    /** The camera is on the back of device, facing away from the user. */
    public static final int FACING_REAR = 1;

    public static final int FACING_UNKNOWN = 0;

    private static CameraSingleTon mInstance = null;

    public boolean cameraChanged = false;

    public int cameraCount = 0;

    public List< CameraProp > cameraList = new ArrayList< CameraProp >();

    public boolean cameraPermissionRequestDenied = false;

    public boolean cameraPermissionRequestGranted = false;

    public boolean cameraPermissionRequestInProgress = false;

    /**
     * Synchronized so that two first calls cannot both create an instance or start two detection
     * threads. It returns without waiting for the thread, so early callers may still see a zero
     * count and an empty list.
     */
    public static synchronized CameraSingleTon getInstance()
    {
        if ( mInstance == null )
        {
            mInstance = new CameraSingleTon();

            new Thread( new CameraThread() ).start();
        }

        return mInstance;
    }

    private static class CameraThread implements Runnable
    {
        @Override
        public void run()
        {
            SysInfo.detectInitCameraInfo();
        }
    }

    /**
     * Numeric fields use -1 to mean "not read yet".
     */
    public static class CameraProp
    {
        public int autoExposureLockSupported = CAP_UNKNOWN;

        public int autoWhiteBalanceLockSupported = CAP_UNKNOWN;

        public int facing = FACING_UNKNOWN;

        public int flashSupported = CAP_UNKNOWN;

        public float focalLength = -1;

        public String focusModes = null;

        public int picHeight = -1;

        public float picRes = -1;

        public int picWidth = -1;

        public int smoothZoomSupported = CAP_UNKNOWN;

        public int vidHeight = -1;

        public float vidRes = -1;

        public int vidWidth = -1;

        public int videoSnapshotSupported = CAP_UNKNOWN;

        public int videoStabilizationSupported = CAP_UNKNOWN;

        public int zoomSupported = CAP_UNKNOWN;
    }
}
