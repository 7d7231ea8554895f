/*
 * Maps a marker type code to a drawable resource id by checking the code against space-separated
 * lists of codes in a fixed order; an empty, null or unlisted code gets the unknown marker.
 */
package co.galvanor.apps.kampnik.ui.common.maps;

import android.text.TextUtils;

import co.galvanor.apps.kampnik.R;

public class DefaultIconResourceProvider implements IconResourceProvider {
    @Override
    public int getResourceForType(String type) {
        if(TextUtils.isEmpty(type)) {
            // types without a value use the unknown marker resource
            return R.drawable.ic_marker_unk;
        } else {
            // Padding with spaces makes the substring test match whole codes only: "NP" becomes "
            // NP " and is found in the first list, while "N" becomes " N ", which no list
            // contains.
            type = " " + type + " ";
            if(" NP CNP NM NRA NWR NS ".contains(type)) return R.drawable.ic_marker_nps;
            else if(" NF ".contains(type)) return R.drawable.ic_marker_nfs;
            else if(" BLM BOR USFW ".contains(type)) return R.drawable.ic_marker_fed;
            else if(" COE TVA ".contains(type)) return R.drawable.ic_marker_auth;
            else if(" MIL ".contains(type)) return R.drawable.ic_marker_mil;
            else if(" SP PP SRA SPR SB SF SFW SCA SRVA SVRA SR PR ".contains(type)) return R.drawable.ic_marker_sp;
            else if(" CP AUTH UTIL RES AMC PVT ".contains(type)) return R.drawable.ic_marker_util;
            else if(" ZOOM ".contains(type)) return R.drawable.ic_marker_cluster;
            else return R.drawable.ic_marker_unk;
        }
    }
}
