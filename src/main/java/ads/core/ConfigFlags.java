/*
 * Immutable copy of the three boolean flags from a FlagsData, taken once at construction.
 */
package ads.core;

import adsdk.FlagsData;

public final class ConfigFlags {

	public final boolean firstFlag, secondFlag, thirdFlag;

	public ConfigFlags(FlagsData flagsData) {
		this.firstFlag = flagsData.firstFlag;
		this.secondFlag = flagsData.secondFlag;
		this.thirdFlag = flagsData.thirdFlag;
	}
}
