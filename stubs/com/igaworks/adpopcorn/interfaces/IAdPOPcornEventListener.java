// Stand-in for IGAWorks adPOPcorn's IAdPOPcornEventListener: told when the offer wall is closed.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
