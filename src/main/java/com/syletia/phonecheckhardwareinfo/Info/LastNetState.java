/*
 * Holds the last observed network and SIM state as public fields that callers read and overwrite
 * directly, with a set of numeric constants for dualSimMethod.
 */
package com.syletia.phonecheckhardwareinfo.Info;

public class LastNetState
{
   public static final int DUALSIMMETHOD_UNKNOWN = 0;
   public static final int DUALSIMMETHOD_SINGLE = 1;
   public static final int DUALSIMMETHOD_KARBONN = 2;
   public static final int DUALSIMMETHOD_DS = 3;
   public static final int DUALSIMMETHOD_GEMINI = 4;
   public static final int DUALSIMMETHOD_51 = 5;
   
   public int dualSimMethod = DUALSIMMETHOD_UNKNOWN;
   
   public boolean fullRefresh = false;
   public boolean noWifiFreqMethod = false;
   public boolean noPhone = false;
   public int simCount = -1;
   /**
    * Four slots, so SIM indices 0 to 3 can be stored. Every slot, like simCount and lastWifiState,
    * starts at -1.
    */
   public int[] lastSimState =
      {
         -1,
         -1,
         -1,
         -1
      }; // Up to 4 Sims supported!
   public int lastWifiState = -1;
}
