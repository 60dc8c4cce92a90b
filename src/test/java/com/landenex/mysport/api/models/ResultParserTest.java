/*
 * Parses a vote response with snake_case keys and checks each count lands in the matching
 * VoteModel getter.
 */
package com.landenex.mysport.api.models;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

/** The server's snake_case keys reach the models' camelCase fields only through Gson's annotations. */
public class ResultParserTest {

    @Test
    public void voteCountsMapFromTheServersKeys() throws Exception {
        // The keys are snake_case, for example "localteam_count", while the getters are camelCase.
        JSONObject response = new JSONObject("{\"success\":true,\"message\":\"\",\"data\":"
                + "{\"fixture_id\":1000001,\"localteam_count\":5,\"visitorteam_count\":1,\"draw_count\":2}}");

        VoteModel votes = ResultParser.parseResponseVoteData(response);

        // Each count comes back as an Integer object, so it is compared with Integer.valueOf.
        assertEquals(Integer.valueOf(1000001), votes.getFixtureId());
        assertEquals(Integer.valueOf(5), votes.getLocalteamCount());
        assertEquals(Integer.valueOf(1), votes.getVisitorteamCount());
        assertEquals(Integer.valueOf(2), votes.getDrawCount());
    }
}
