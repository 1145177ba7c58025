// Stand-in for IGAWorks' IgawRewardItemEventListener: told about pending rewards and about reward hand-over.
package com.igaworks.interfaces;

public interface IgawRewardItemEventListener {
    void onGetRewardInfo(boolean isSuccess, String resultMsg, IgawRewardItem[] rewardItems);

    void onDidGiveRewardItemResult(boolean isSuccess, String resultMsg, int resultCode, String completedRewardKey);
}
