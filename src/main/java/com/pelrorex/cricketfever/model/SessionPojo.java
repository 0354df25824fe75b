/*
 * Mutable holder of eleven String values for one session entry. The values are set through a
 * single positional constructor and changed through per-field setters. There is no no-argument
 * constructor.
 */
package com.pelrorex.cricketfever.model;

public class SessionPojo {


	/**
	 * Fields are package-private, so classes in this package can read or write them without the
	 * accessors.
	 */
	String id;
	String playing_innings;
	String over;
	String ball_score;
	String score;
	String wicket;
	/**
	 * The _1 and _2 pairs for session and rate are separate fields, and no link between them is
	 * enforced.
	 */
	String session_1;
	String session_2;
	String rate_1;
	String rate_2;
	String favorite_team;

	/**
	 * All eleven parameters are Strings, so the compiler cannot catch a misordered call; for
	 * example, passing score and wicket swapped stores each in the other's field. The order here
	 * matches the field order.
	 */
	public SessionPojo(String id, String playing_innings, String over, String ball_score, String score, String wicket, String session_1, String session_2, String rate_1, String rate_2, String favorite_team) {
		this.id = id;
		this.playing_innings = playing_innings;
		this.over = over;
		this.ball_score = ball_score;
		this.score = score;
		this.wicket = wicket;
		this.session_1 = session_1;
		this.session_2 = session_2;
		this.rate_1 = rate_1;
		this.rate_2 = rate_2;
		this.favorite_team = favorite_team;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPlaying_innings() {
		return playing_innings;
	}

	public void setPlaying_innings(String playing_innings) {
		this.playing_innings = playing_innings;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}

	public String getBall_score() {
		return ball_score;
	}

	public void setBall_score(String ball_score) {
		this.ball_score = ball_score;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getWicket() {
		return wicket;
	}

	public void setWicket(String wicket) {
		this.wicket = wicket;
	}

	public String getSession_1() {
		return session_1;
	}

	public void setSession_1(String session_1) {
		this.session_1 = session_1;
	}

	public String getSession_2() {
		return session_2;
	}

	public void setSession_2(String session_2) {
		this.session_2 = session_2;
	}

	public String getRate_1() {
		return rate_1;
	}

	public void setRate_1(String rate_1) {
		this.rate_1 = rate_1;
	}

	public String getRate_2() {
		return rate_2;
	}

	public void setRate_2(String rate_2) {
		this.rate_2 = rate_2;
	}

	public String getFavorite_team() {
		return favorite_team;
	}

	public void setFavorite_team(String favorite_team) {
		this.favorite_team = favorite_team;
	}
}
