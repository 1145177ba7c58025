// Stand-in for IGAWorks' IgawRewardItem: one reward from the offer wall (the stand-in never hands any out).
package com.igaworks.interfaces;

public interface IgawRewardItem {
    String getCampaignTitle();

    int getRewardQuantity();

    String getRTID();

    void didGiveRewardItem();
}
