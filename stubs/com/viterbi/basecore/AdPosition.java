// Stand-in for the ad SDK: the pages that may show ads.
package com.viterbi.basecore;

public enum AdPosition {
    ONE_PAGE, TWO_PAGE, THREE_PAGE, MY_PAGE
}
