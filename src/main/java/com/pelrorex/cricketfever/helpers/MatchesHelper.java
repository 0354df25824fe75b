/*
 * Builds new match lists from the given ones, inserting placeholder entries whose matchType is
 * TYPE_AD among the real matches. There is one method per match model: recent and upcoming lists
 * use AD_POSITIONS, and live lists use LIVE_AD_POSITIONS. The input lists are only read.
 */
package com.pelrorex.cricketfever.helpers;

import com.pelrorex.cricketfever.model.response.comingmatches.ComingMatchesModel;
import com.pelrorex.cricketfever.model.response.livematches.Information;
import com.pelrorex.cricketfever.model.response.recentmatches.RecentMatchModel;
import com.pelrorex.cricketfever.utility.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Interleaves extra entries with matchType TYPE_AD into match lists at output indices taken from
 * Constants.
 */
public class MatchesHelper {


    public static List<RecentMatchModel> includeAds(List<RecentMatchModel>recentMatchModels) {
        List<RecentMatchModel> list = new ArrayList<>();
        int adCount = 0;
        for (int counter = 0; counter < recentMatchModels.size(); counter++) {

            // adCount is the index the next output entry will take, and an ad goes in before a
            // real item when that index is listed. For example, with positions 1 and 3, items A,
            // B, C become A, ad, B, ad, C. At most one ad goes before each item, so a listed index
            // past the end stays empty, and so does the second of two adjacent ones.
            if (Constants.AD_POSITIONS.contains(adCount)) {
                RecentMatchModel model = new RecentMatchModel();
                model.setMatchType(Constants.TYPE_AD);
                list.add(model);
                adCount++;
            }

            list.add(recentMatchModels.get(counter));
            adCount++;
        }

        // A lone match with no ad before it gets one ad appended after it, while an empty input
        // stays empty.
        if(list.size()==1){
            RecentMatchModel model = new RecentMatchModel();
            model.setMatchType(Constants.TYPE_AD);
            list.add(model);
        }

        return list;
    }

    public static List<ComingMatchesModel> includeAdsInComingMatches(List<ComingMatchesModel>comingMatchesModels) {
        List<ComingMatchesModel> list = new ArrayList<>();
        int adCount = 0;
        for (int counter = 0; counter < comingMatchesModels.size(); counter++) {

            if (Constants.AD_POSITIONS.contains(adCount)) {
                ComingMatchesModel model = new ComingMatchesModel();
                model.setMatchType(Constants.TYPE_AD);
                list.add(model);
                adCount++;
            }

            list.add(comingMatchesModels.get(counter));
            adCount++;
        }

        if(list.size()==1){
            ComingMatchesModel model = new ComingMatchesModel();
            model.setMatchType(Constants.TYPE_AD);
            list.add(model);
        }

        return list;
    }

    public static List<Information> includeAdsInLiveMatches(List<Information>liveMatches) {
        List<Information> list = new ArrayList<>();
        int adCount = 0;
        for (int counter = 0; counter < liveMatches.size(); counter++) {

            // Slots are chosen as in includeAds, but the indices come from LIVE_AD_POSITIONS.
            if (Constants.LIVE_AD_POSITIONS.contains(adCount)) {
                Information model = new Information();
                model.setMatchType(Constants.TYPE_AD);
                list.add(model);
                adCount++;
            }

            list.add(liveMatches.get(counter));
            adCount++;
        }

        if(list.size()==1){
            Information model = new Information();
            model.setMatchType(Constants.TYPE_AD);
            list.add(model);
        }

        return list;
    }
}
