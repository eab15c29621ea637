/*
 * Builds the CPU page: SoC name and codename, core architecture, process size, instruction set,
 * revision, core count, clock range, current clock per core, load, caches, scaling governor,
 * supported ABIs and ARM feature flags. populatePage adds only the rows whose data is present. It
 * tags each per-core clock row with 1 + core and the load row with 2001, and records the highest
 * core index with a clock in the SysInfoSingleTon instance. refreshPage reads that index back, so
 * populatePage must run first or only core 0 would be refreshed from its initial value. reportPage
 * repopulates before delegating.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.os.Build;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;

public class InfoPage_CPU extends InfoPage {
	/**
	 * Source of all localized labels and units used on this page.
	 */
	Activity activity;

	// **************************************************************************************************
	public InfoPage_CPU(ArrayList<ListItem> _MyItemList, Activity _activity) {
		super(_MyItemList);
		activity = _activity;
	}

	// **********************************************************************
	private String cpuInstrSetToStr(int instrSet) {
		String r;

		switch (instrSet) {
		case 1:
			r = activity.getString(R.string.value_32bit_armv6);
			break;

		case 2:
			r = activity.getString(R.string.value_32bit_armv7);
			break;

		case 3:
			r = activity.getString(R.string.value_32bit_x86);
			break;

		case 4:
			r = activity.getString(R.string.value_64bit_arm);
			break;

		case 5:
			r = activity.getString(R.string.value_64bit_armv8_a);
			break;

		case 6:
			r = activity.getString(R.string.value_64bit_x86);
			break;

		case 7:
			r = activity.getString(R.string.value_mips);
			break;

		case 8:
			r = activity.getString(R.string.value_mips64);
			break;

		default:
			r = activity.getString(R.string.value_unknown);
		}

		return r;
	}

	// **********************************************************************
	private String getCurrentCPUCoreClock_Str_New(int cpucore, boolean refresh) {
		long cpuclk_curr = SysInfo.getCurrentCPUCoreClock(cpucore, refresh);
		return (cpuclk_curr == 0) ? null : (cpuclk_curr < 0) ? ("(" + activity.getString(R.string.cpu_page_sleeping) + ")")
				: (String.format("%d %s", cpuclk_curr, activity.getString(R.string.unit_mhz)));
	}

	// **********************************************************************
	private String extractCacheFromStr_KBMB_New(String caches, String id) {
		String res = SysInfo.extractCacheFromStr_New(caches, id);

		if (res != null && res.length() > 0) {
			if (res.endsWith("K"))
				res = res.substring(0, res.length() - 1) + " " + activity.getString(R.string.unit_kb);
			else if (res.endsWith("M"))
				res = res.substring(0, res.length() - 1) + " " + activity.getString(R.string.unit_mb);
		}

		return res;
	}

	// **********************************************************************
	public boolean refreshPage() {
		boolean listChanged = false;
		int core;

		SysInfoSingleTon sysinfo = SysInfoSingleTon.getInstance();

		for (core = 0; core <= sysinfo.CPUCoreClk_MaxCoreIdx; core++) {
			ListItem item = pFindItem(1 + core);
			if (item != null) {
				String newValue = getCurrentCPUCoreClock_Str_New(core, true);
				// A null clock (a reading of 0) keeps the previous text instead of blanking the
				// row.
				if (newValue != null && !item.value.equals(newValue)) {
					item.value = newValue;
					listChanged = true;
				}
			}
		}

		// **********************************************************************

		ListItem item = pFindItem(2001);
		if (item != null) {
			String newValue = SysInfo.getCPULoad_Str_New();
			if (newValue != null && !item.value.equals(newValue)) {
				item.value = newValue;
				listChanged = true;
			}
		}

		return listChanged;
	}

	// **********************************************************************
	public void populatePage() {
		int row = 0;
		SysInfoSingleTon sysInfoST = SysInfoSingleTon.getInstance();

		String socModel = SysInfo.getSoCModel_Str_New();
		if (socModel != null && socModel.length() > 0) {
			addListItem(activity.getString(R.string.cpu_page_soc_model), socModel, 0, row++);
		}

		String socCode = SysInfo.getSoCCodename_Str_New();
		if (socCode != null && socCode.length() > 0) {
			addListItem(activity.getString(R.string.cpu_page_soc_codename), socCode, 0, row++);
		}

		String coreArch = SysInfo.getCPUCoreArchitecture_Str_New();
		if (coreArch != null && coreArch.length() > 0) {
			addListItem(activity.getString(R.string.cpu_page_core_architecture), coreArch.replace("MHz", activity.getString(R.string.unit_mhz)), 0, row++);
		}

		// Shown only when the reported process size is positive; for example, 7 gives "7" plus the
		// nm unit.
		if (SysInfo.getSoCProcess() > 0) {
			addListItem(activity.getString(R.string.cpu_page_manufacturing_process), String.format("%d %s", SysInfo.getSoCProcess(), activity.getString(R.string.unit_nm)), 0, row++);
		}

		// **********************************************************************
		int instrSet = SysInfo.getCPUInstructionSet();
		if (instrSet != 0) {
			addListItem(activity.getString(R.string.cpu_page_instruction_set), cpuInstrSetToStr(instrSet), 0, row++);
		}

		// ARM revision is formatted from variant and revision, so variant 2 and rev 1 give "r2p1".
		// Either value being negative skips the ARM form.
		if (sysInfoST.CPUInfo_isARM && sysInfoST.CPUInfo_ARM_CPUInfo.variant >= 0 && sysInfoST.CPUInfo_ARM_CPUInfo.rev >= 0) {
			addListItem(activity.getString(R.string.cpu_page_cpu_revision), String.format("r%dp%d",
					sysInfoST.CPUInfo_ARM_CPUInfo.variant, sysInfoST.CPUInfo_ARM_CPUInfo.rev), 0, row++);
		} else if (sysInfoST.CPUInfo_isX86 && sysInfoST.CPUInfo_x86_CPUIDRev > 0) {
			// x86 revision is shown in upper-case hex with an h suffix, for example 0x306C3 gives
			// "306C3h", and is prefixed by the vendor name when one is flagged.
			String rev = String.format("%Xh", sysInfoST.CPUInfo_x86_CPUIDRev);
			if (sysInfoST.CPUInfo_isX86_AMD) {
				rev = "AMD " + rev;
			} else if (sysInfoST.CPUInfo_isX86_Intel) {
				rev = "Intel " + rev;
			} else if (sysInfoST.CPUInfo_isX86_VIA) {
				rev = "VIA " + rev;
			}
			addListItem(activity.getString(R.string.cpu_page_cpu_revision), rev, 0, row++);
		}

		// **********************************************************************

		int core;

		// The core count row is always added, whatever value is returned.
		addListItem(activity.getString(R.string.cpu_page_cpu_cores), String.format("%d", SysInfo.getCPUCoreCount()), 0, row++);

		// **********************************************************************
		long cpuclk_min = Long.MAX_VALUE;
		long cpuclk_max = Long.MIN_VALUE;
		// Cores 0 to 15 are probed regardless of the reported core count.
		for (core = 0; core < 16; core++) {
			long min = SysInfo.getMinCPUCoreClock(core);
			long max = SysInfo.getMaxCPUCoreClock(core);

			if (min > 0 && min < cpuclk_min)
				cpuclk_min = min;
			if (max > 0 && max > cpuclk_max)
				cpuclk_max = max;
		}

		// The range row appears only if at least one core reported a positive minimum and one a
		// positive maximum.
		if (cpuclk_min != Long.MAX_VALUE && cpuclk_max != Long.MIN_VALUE)
			addListItem(activity.getString(R.string.cpu_page_cpu_clock_range), String.format("%d - %d %s", cpuclk_min, cpuclk_max, activity.getString(R.string.unit_mhz)), 0, row++);

		// **********************************************************************
		for (core = 0; core < 16; core++) {
			String clk = getCurrentCPUCoreClock_Str_New(core, false);
			if (clk != null && clk.length() > 0) {
				// refreshPage relies on this value as its upper loop bound.
				sysInfoST.CPUCoreClk_MaxCoreIdx = core;

				String label; 
				// When logical CPUs outnumber cores (for example 8 on 4), the cpu_n label is used;
				// otherwise the core_n label is used. Both are numbered from 1.
				if(sysInfoST.CPUInfo_x86_LogicalCPUs > sysInfoST.CPUInfo_x86_CoreCount)
					label = String.format(activity.getString(R.string.cpu_page_cpu_n_clock), core + 1);
				else
					label = String.format(activity.getString(R.string.cpu_page_core_n_clock), core + 1);
					
				// The id 1 + core is what refreshPage looks up for this core.
				addListItem(label, clk, 1 + core, row++);
			}
		}

		// **********************************************************************
		String cpuLoad = SysInfo.getCPULoad_Str_New();
		if (cpuLoad != null && cpuLoad.length() > 0) {
			addListItem(activity.getString(R.string.cpu_page_cpu_utilization), cpuLoad, 2001, row++);
		}

		// **********************************************************************
		String caches = SysInfo.getCPUCaches_New();

		if (caches != null && caches.length() > 0) {
			// The cache list is wrapped in slashes at both ends before any level is extracted from
			// it.
			caches = "/" + caches + "/";

			String l0i = extractCacheFromStr_KBMB_New(caches, "L0I");
			if (l0i != null && l0i.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l0i_cache), l0i, 0, row++);

			String l0d = extractCacheFromStr_KBMB_New(caches, "L0D");
			if (l0d != null && l0d.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l0d_cache), l0d, 0, row++);

			String l1i = extractCacheFromStr_KBMB_New(caches, "L1I");
			if (l1i != null && l1i.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l1i_cache), l1i, 0, row++);

			String l1d = extractCacheFromStr_KBMB_New(caches, "L1D");
			if (l1d != null && l1d.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l1d_cache), l1d, 0, row++);

			String l2 = extractCacheFromStr_KBMB_New(caches, "L2");
			if (l2 != null && l2.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l2_cache), l2, 0, row++);

			String l3 = extractCacheFromStr_KBMB_New(caches, "L3");
			if (l3 != null && l3.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_l3_cache), l3, 0, row++);
		}

		// **********************************************************************

		String scalGov = SysInfo.getCPUScalingGovernor_New(0);
		// The governor is read for core 0 only.
		if (scalGov != null && scalGov.length() > 0)
			addListItem(activity.getString(R.string.cpu_page_scaling_governor), scalGov, 0, row++);

		// **********************************************************************

		if (Build.VERSION.SDK_INT >= 21) {
			// On API 21 and later the three ABI arrays are listed; older systems take the CPU_ABI
			// branch below instead.
			String abis = SysInfo.ABIsToStr_New(android.os.Build.SUPPORTED_ABIS);
			if (abis != null && abis.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_supported_abis), abis, 0, row++);

			abis = SysInfo.ABIsToStr_New(android.os.Build.SUPPORTED_32_BIT_ABIS);
			if (abis != null && abis.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_supported_32bit_abis), abis, 0, row++);

			abis = SysInfo.ABIsToStr_New(android.os.Build.SUPPORTED_64_BIT_ABIS);
			if (abis != null && abis.length() > 0)
				addListItem(activity.getString(R.string.cpu_page_supported_64bit_abis), abis, 0, row++);

			if (sysInfoST.CPUInfo_isARM && sysInfoST.CPUInfo_ARM_Features != null && sysInfoST.CPUInfo_ARM_Features.length() > 0) {
				// The surrounding spaces limit each match to a whole space-separated word, so "
				// sha2 " does not match inside a longer token.
				boolean bo_aes = sysInfoST.CPUInfo_ARM_Features.contains(" aes ");
				boolean bo_neon = sysInfoST.CPUInfo_ARM_Features.contains(" neon ");
				boolean bo_sha1 = sysInfoST.CPUInfo_ARM_Features.contains(" sha1 ");
				boolean bo_sha2 = sysInfoST.CPUInfo_ARM_Features.contains(" sha2 ");

				// For the listed SoC codes, all four flags are set true whatever the feature
				// string says.
				switch (SysInfo.getSoCModel_Cached()) {
				// SoC models treated as supporting all of these features
				case 2011:
				case 4011:
				case 4013:
				case 6020:
				case 6023:
				case 9081:
				case 9082:
				case 9083:
				case 9084:
				case 9095:
				case 9096:
				case 9097:
				case 9098:
				case 9099:
				case 9100:
				case 9101:
					bo_aes = bo_neon = bo_sha1 = bo_sha2 = true;
					break;
				default:
					break;
				}

				// These four rows are added whenever an ARM feature string is present, each
				// showing supported or not.
				addListItem("AES", HelperClass.supportedToStr(activity, bo_aes), 0, row++);
				addListItem("NEON", HelperClass.supportedToStr(activity, bo_neon), 0, row++);
				addListItem("SHA1", HelperClass.supportedToStr(activity, bo_sha1), 0, row++);
				addListItem("SHA2", HelperClass.supportedToStr(activity, bo_sha2), 0, row++);
			}

		} else {

			// Each legacy ABI row is skipped when the value is empty or equals
			// SysInfo.build_Unknown().
			if (Build.VERSION.SDK_INT >= 4 && Build.CPU_ABI.length() > 0 && !Build.CPU_ABI.equals(SysInfo.build_Unknown()))
				addListItem(activity.getString(R.string.cpu_page_cpu_abi), Build.CPU_ABI, 0, row++);

			if (Build.VERSION.SDK_INT >= 8 && Build.CPU_ABI2.length() > 0 && !Build.CPU_ABI2.equals(SysInfo.build_Unknown()))
				addListItem(activity.getString(R.string.cpu_page_cpu_abi2), Build.CPU_ABI2, 0, row++);
		}
	}

	// **********************************************************************
	@Override
	public String reportPage(boolean hidePrivate) {
		// The rows are rebuilt before the base class formats the report, so the report reflects
		// current readings.
		populatePage();
		return super.reportPage(hidePrivate);
	}
}
