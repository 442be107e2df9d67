// Stand-in for the ads SDK, whose ad network can't be reached here: the reward that a video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
