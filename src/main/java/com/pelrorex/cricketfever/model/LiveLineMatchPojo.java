/*
 * Gson data class for one match record, where each field maps to the JSON key named in its
 * @SerializedName and every field carries @Expose. Objects are either filled by Gson, which uses
 * the no-argument constructor, or built with the full constructor. The setters and getters only
 * store and return values.
 */
package com.pelrorex.cricketfever.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveLineMatchPojo{

	/**
	 * Arguments are positional and come in an order unlike the field order. Swapping two of the
	 * same type, such as teamA and teamB or isfinished and ispriority, compiles without error and
	 * stores the wrong values.
	 */
	public LiveLineMatchPojo(String venue, String teamAImage, String title, Integer isfinished, String teamB, String matchtime, Integer ispriority, String teamA, String imgeURL, Integer seriesid, String result, String matchDate, String matchType, Integer matchId, String teamBImage) {
		this.venue = venue;
		TeamAImage = teamAImage;
		Title = title;
		this.isfinished = isfinished;
		TeamB = teamB;
		Matchtime = matchtime;
		this.ispriority = ispriority;
		TeamA = teamA;
		ImgeURL = imgeURL;
		this.seriesid = seriesid;
		Result = result;
		MatchDate = matchDate;
		MatchType = matchType;
		MatchId = matchId;
		TeamBImage = teamBImage;
	}

	@Expose
	@SerializedName("venue")
	private String venue;
	@Expose
	@SerializedName("TeamAImage")
	private String TeamAImage;
	/**
	 * The key strings here, not the Java names, decide the JSON keys, so they must match exactly,
	 * case included, as in Title and TeamA against venue and isfinished.
	 */
	@Expose
	@SerializedName("Title")
	private String Title;
	/**
	 * Numeric flags are boxed Integers, so a key missing from the JSON leaves null rather than 0,
	 * and unboxing the getter result into an int then throws.
	 */
	@Expose
	@SerializedName("isfinished")
	private Integer isfinished;
	@Expose
	@SerializedName("TeamB")
	private String TeamB;
	@Expose
	@SerializedName("Matchtime")
	private String Matchtime;
	@Expose
	@SerializedName("ispriority")
	private Integer ispriority;
	@Expose
	@SerializedName("TeamA")
	private String TeamA;
	@Expose
	@SerializedName("ImgeURL")
	private String ImgeURL;
	@Expose
	@SerializedName("seriesid")
	private Integer seriesid;
	@Expose
	@SerializedName("Result")
	private String Result;
	@Expose
	@SerializedName("MatchDate")
	private String MatchDate;
	@Expose
	@SerializedName("MatchType")
	private String MatchType;
	@Expose
	@SerializedName("MatchId")
	private Integer MatchId;
	@Expose
	@SerializedName("TeamBImage")
	private String TeamBImage;

	/**
	 * Since this constructor exists, Gson creates instances through it, so fields absent from the
	 * JSON stay null.
	 */
	public LiveLineMatchPojo() {
	}

	public void setVenue(String venue){
		this.venue = venue;
	}

	public String getVenue(){
		return venue;
	}

	public void setTeamAImage(String teamAImage){
		this.TeamAImage = teamAImage;
	}

	public String getTeamAImage(){
		return TeamAImage;
	}

	public void setTitle(String title){
		this.Title = title;
	}

	public String getTitle(){
		return Title;
	}

	public void setIsfinished(Integer isfinished){
		this.isfinished = isfinished;
	}

	public Integer getIsfinished(){
		return isfinished;
	}

	public void setTeamB(String teamB){
		this.TeamB = teamB;
	}

	public String getTeamB(){
		return TeamB;
	}

	public void setMatchtime(String matchtime){
		this.Matchtime = matchtime;
	}

	public String getMatchtime(){
		return Matchtime;
	}

	public void setIspriority(Integer ispriority){
		this.ispriority = ispriority;
	}

	public Integer getIspriority(){
		return ispriority;
	}

	public void setTeamA(String teamA){
		this.TeamA = teamA;
	}

	public String getTeamA(){
		return TeamA;
	}

	public void setImgeURL(String imgeURL){
		this.ImgeURL = imgeURL;
	}

	public String getImgeURL(){
		return ImgeURL;
	}

	public void setSeriesid(Integer seriesid){
		this.seriesid = seriesid;
	}

	public Integer getSeriesid(){
		return seriesid;
	}

	public void setResult(String result){
		this.Result = result;
	}

	public String getResult(){
		return Result;
	}

	public void setMatchDate(String matchDate){
		this.MatchDate = matchDate;
	}

	public String getMatchDate(){
		return MatchDate;
	}

	public void setMatchType(String matchType){
		this.MatchType = matchType;
	}

	public String getMatchType(){
		return MatchType;
	}

	public void setMatchId(Integer matchId){
		this.MatchId = matchId;
	}

	public Integer getMatchId(){
		return MatchId;
	}

	public void setTeamBImage(String teamBImage){
		this.TeamBImage = teamBImage;
	}

	public String getTeamBImage(){
		return TeamBImage;
	}
}
