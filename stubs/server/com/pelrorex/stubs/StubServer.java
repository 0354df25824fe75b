/*
 * Stand-in for the app's servers, which cannot be reached here: the cricket API at Base_Url
 * (live line, match stats, players, upcoming matches), the score feed (cricket/getFeed: schedule,
 * scorecard, tournament points as XML, tournament stats), the news search (v2/everything), the
 * rankings files and the team and player images. Plain HTTP on 127.0.0.1:8089, as the app's
 * string resources say. Every answer is selected or computed from data.json beside this file by
 * the request's parameters; an unknown id gets an empty or unsuccessful answer. Match and news
 * days count from today.
 */
package com.pelrorex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    public static final int PORT = 8089;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static final String IMAGES = BASE + "images/";
    private static HttpServer server;

    private final JsonObject data;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server once per JVM. A second call, also from another class loader (Robolectric
     * gives each sandbox its own), finds the port served by this JVM and leaves it serving. While
     * another process serves the port (another run going on), it waits for that run to end.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer http = null;
        long deadline = System.currentTimeMillis() + 600_000;
        while (http == null) {
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException portTaken) {
                if (servedByThisProcess() || System.currentTimeMillis() > deadline) {
                    return;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            StubServer stub = new StubServer(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            http.createContext("/", stub::handle);
        }
        http.start();
        server = http;
    }

    private static boolean servedByThisProcess() {
        try (InputStream in = new URL(BASE + "pid").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).equals(String.valueOf(ProcessHandle.current().pid()));
        } catch (IOException notOurs) {
            return false;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server on " + BASE);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (path.equals("/pid")) {
                send(exchange, 200, "text/plain", String.valueOf(ProcessHandle.current().pid()));
            } else if (path.startsWith("/images/")) {
                JsonElement colour = data.getAsJsonObject("images").get(path.substring("/images/".length()));
                if (colour == null) {
                    send(exchange, 404, "text/plain", "no such image");
                } else {
                    send(exchange, 200, "image/png", png(Integer.parseInt(colour.getAsString().substring(1), 16)));
                }
            } else if (path.equals("/LiveLine/")) {
                send(exchange, liveLines(null));
            } else if (path.equals("/LiveLine_Match")) {
                send(exchange, liveLines(matchIdOf(exchange)));
            } else if (path.equals("/MatchStats/")) {
                JsonElement stats = data.getAsJsonObject("matchstats").get(matchIdOf(exchange));
                send(exchange, successList("matchst", stats == null ? null : single(stats)));
            } else if (path.equals("/GetAllPlayers/")) {
                JsonElement players = data.getAsJsonObject("players").get(matchIdOf(exchange));
                send(exchange, successList("playerslist", players == null ? null : players.getAsJsonArray()));
            } else if (path.equals("/upcomingMatches/")) {
                JsonArray matches = new JsonArray();
                for (JsonElement match : data.getAsJsonArray("upcoming")) {
                    JsonObject copy = match.getAsJsonObject().deepCopy();
                    copy.addProperty("ImageUrl", IMAGES);
                    matches.add(copy);
                }
                send(exchange, successList("AllMatch", matches));
            } else if (path.equals("/cricket/getFeed")) {
                feed(exchange, query);
            } else if (path.equals("/v2/everything")) {
                send(exchange, news(query.getOrDefault("q", "")));
            } else if (path.equals("/rankings/teams_rankings.json")) {
                send(exchange, data.get("team_rankings"));
            } else if (path.equals("/rankings/players_rankings.json")) {
                send(exchange, data.get("player_rankings"));
            } else {
                send(exchange, 404, "text/plain", "no such route: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void feed(HttpExchange exchange, Map<String, String> query) throws IOException {
        String type = query.getOrDefault("type", "");
        switch (type) {
            case "schedule":
                JsonObject schedule = new JsonObject();
                schedule.add("matches", schedule(query.get("status"), query.get("tournamentid")));
                JsonObject answer = new JsonObject();
                answer.add("schedule", schedule);
                send(exchange, answer);
                break;
            case "scorecard":
                send(exchange, scorecard(query.get("matchid")));
                break;
            case "tournamentpoints":
                send(exchange, 200, "application/xml", points(query.get("tournamentid")));
                break;
            case "tournamentstats":
                send(exchange, stats(query.get("tournamentid"), query.get("matchtype")));
                break;
            default:
                send(exchange, 400, "text/plain", "unknown type: " + type);
        }
    }

    /* ------------------------------ the cricket API ------------------------------ */

    private JsonArray liveLines(String matchId) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : data.getAsJsonArray("liveline")) {
            JsonObject copy = line.getAsJsonObject().deepCopy();
            if (matchId == null || copy.get("MatchId").getAsString().equals(matchId)) {
                copy.addProperty("ImgeURL", IMAGES);
                lines.add(copy);
            }
        }
        return lines;
    }

    private static JsonObject successList(String key, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", list != null);
        answer.add(key, list == null ? new JsonArray() : list);
        return answer;
    }

    private static String matchIdOf(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement id = body.isEmpty() ? null : new JsonParser().parse(body).getAsJsonObject().get("MatchId");
        return id == null || id.isJsonNull() ? "" : id.getAsString();
    }

    /* ------------------------------ the feed ------------------------------ */

    private JsonObject team(String teamId) {
        return data.getAsJsonObject("teams").getAsJsonObject(teamId);
    }

    private JsonObject tournament(String tournamentId) {
        for (JsonElement t : data.getAsJsonArray("tournaments")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(tournamentId)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject match(String matchId) {
        for (JsonElement m : data.getAsJsonArray("matches")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(matchId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isPlayed(JsonObject match) {
        return match.has("result");
    }

    /**
     * One entry per match day, as a feed lists a Test once for each of its days: "recent" gives
     * the days before today of played matches, "upcoming" the days after today, "all" every day.
     */
    private JsonArray schedule(String status, String tournamentId) {
        JsonArray entries = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            if (tournamentId != null && !tournamentId.equals(match.get("tournamentid").getAsString())) {
                continue;
            }
            for (JsonElement day : match.getAsJsonArray("days")) {
                int offset = day.getAsInt();
                boolean wanted = "all".equals(status)
                        || ("recent".equals(status) && offset < 0 && isPlayed(match))
                        || ("upcoming".equals(status) && offset > 0);
                if (wanted) {
                    entries.add(scheduleEntry(match, offset));
                }
            }
        }
        return entries;
    }

    private JsonObject scheduleEntry(JsonObject match, int dayOffset) {
        LocalDate date = LocalDate.now().plusDays(dayOffset);
        LocalTime gmt = LocalTime.parse(match.get("gmt_time").getAsString());
        LocalTime ist = gmt.plusMinutes(330);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", match.get("id").getAsString());
        entry.addProperty("tournamentid", match.get("tournamentid").getAsString());
        entry.addProperty("tournamentname", tournament(match.get("tournamentid").getAsString()).get("name").getAsString());
        entry.addProperty("type", match.get("type").getAsString());
        entry.addProperty("description", match.get("description").getAsString());
        entry.addProperty("team1", team(match.get("teamid1").getAsString()).get("name").getAsString());
        entry.addProperty("team2", team(match.get("teamid2").getAsString()).get("name").getAsString());
        entry.addProperty("teamid1", match.get("teamid1").getAsString());
        entry.addProperty("teamid2", match.get("teamid2").getAsString());
        entry.addProperty("location", match.get("location").getAsString());
        entry.addProperty("date", date.toString());
        entry.addProperty("match_date", date.format(DateTimeFormatter.ofPattern("dd-MM-yy")));
        entry.addProperty("gmt_time", gmt.toString() + (gmt.getSecond() == 0 ? ":00" : ""));
        entry.addProperty("ist_time", ist + " IST");
        entry.addProperty("local_time", gmt.plusMinutes(match.get("utc_offset_minutes").getAsInt()) + " local");
        entry.addProperty("ist_time_list", date.plusDays(gmt.isAfter(ist) ? 1 : 0)
                .format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)) + ", " + ist + " IST");
        if (isPlayed(match)) {
            entry.addProperty("result", match.get("result").getAsString());
        }
        return entry;
    }

    private JsonObject scorecard(String matchId) {
        JsonObject answer = new JsonObject();
        JsonObject match = match(matchId);
        JsonObject innings = data.getAsJsonObject("scorecards").getAsJsonObject(matchId == null ? "" : matchId);
        if (match == null || innings == null) {
            return answer;
        }
        JsonArray days = match.getAsJsonArray("days");
        JsonObject info = new JsonObject();
        info.addProperty("id", matchId);
        info.addProperty("description", match.get("description").getAsString());
        info.addProperty("date", LocalDate.now().plusDays(days.get(days.size() - 1).getAsInt()).toString());
        info.addProperty("location", match.get("location").getAsString());
        info.addProperty("toss", match.get("toss").getAsString());
        info.addProperty("result", match.get("result").getAsString());
        JsonObject tournament = new JsonObject();
        tournament.addProperty("id", match.get("tournamentid").getAsString());
        tournament.addProperty("name", tournament(match.get("tournamentid").getAsString()).get("name").getAsString());
        JsonObject scorecard = new JsonObject();
        scorecard.add("match", info);
        scorecard.add("tournament", tournament);
        scorecard.add("teams", innings.getAsJsonArray("teams"));
        answer.add("scorecard", scorecard);
        return answer;
    }

    /**
     * Each group's table from the played matches between its teams: 2 points a win, 1 a draw,
     * ordered by points. Columns: country, matches, won, lost, drawn, points.
     */
    private String points(String tournamentId) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<points>");
        JsonObject tournament = tournament(tournamentId);
        if (tournament != null) {
            for (JsonElement g : tournament.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                List<int[]> rows = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (JsonElement teamId : group.getAsJsonArray("teams")) {
                    String id = teamId.getAsString();
                    int[] row = new int[5];
                    for (JsonElement m : data.getAsJsonArray("matches")) {
                        JsonObject match = m.getAsJsonObject();
                        boolean plays = id.equals(match.get("teamid1").getAsString()) || id.equals(match.get("teamid2").getAsString());
                        if (!plays || !isPlayed(match) || !tournamentId.equals(match.get("tournamentid").getAsString())) {
                            continue;
                        }
                        JsonElement winner = match.get("winner");
                        row[0]++;
                        if (winner == null || winner.isJsonNull()) {
                            row[3]++;
                        } else if (winner.getAsString().equals(id)) {
                            row[1]++;
                        } else {
                            row[2]++;
                        }
                    }
                    row[4] = 2 * row[1] + row[3];
                    int at = 0;
                    while (at < rows.size() && rows.get(at)[4] >= row[4]) {
                        at++;
                    }
                    rows.add(at, row);
                    ids.add(at, id);
                }
                xml.append("\n <table title=\"").append(group.get("title").getAsString()).append("\">");
                for (int i = 0; i < rows.size(); i++) {
                    xml.append("\n  <row id=\"").append(ids.get(i)).append("\"><col>")
                            .append(team(ids.get(i)).get("name").getAsString()).append("</col>");
                    for (int value : rows.get(i)) {
                        xml.append("<col>").append(value).append("</col>");
                    }
                    xml.append("</row>");
                }
                xml.append("\n </table>");
            }
        }
        return xml.append("\n</points>\n").toString();
    }

    /**
     * Batting and bowling totals over the scorecards of the tournament's matches of the match
     * type (odi, t20 or test; none means all), players ordered by runs. A yet-to-bat entry ("*")
     * adds no innings.
     */
    private JsonObject stats(String tournamentId, String matchType) {
        Map<String, int[]> batting = new LinkedHashMap<>();
        Map<String, int[]> bowling = new LinkedHashMap<>();
        Map<String, String> teamOf = new LinkedHashMap<>();
        for (JsonElement m : data.getAsJsonArray("matches")) {
            JsonObject match = m.getAsJsonObject();
            JsonObject card = data.getAsJsonObject("scorecards").getAsJsonObject(match.get("id").getAsString());
            String type = match.get("type").getAsString().replace(" Match", "").toLowerCase(Locale.ENGLISH);
            if (card == null || !match.get("tournamentid").getAsString().equals(tournamentId)
                    || (matchType != null && !matchType.equals(type))) {
                continue;
            }
            Map<String, String> shortNames = new LinkedHashMap<>();
            for (JsonElement t : card.getAsJsonArray("teams")) {
                shortNames.put(t.getAsJsonObject().get("name").getAsString(), t.getAsJsonObject().get("shortname").getAsString());
            }
            for (JsonElement t : card.getAsJsonArray("teams")) {
                JsonObject innings = t.getAsJsonObject();
                for (JsonElement b : innings.getAsJsonArray("batsman")) {
                    JsonObject batsman = b.getAsJsonObject();
                    if ("*".equals(batsman.get("out").getAsString())) {
                        continue;
                    }
                    String name = batsman.get("name").getAsString();
                    teamOf.put(name, innings.get("shortname").getAsString());
                    int runs = batsman.get("runs").getAsInt();
                    int[] total = batting.computeIfAbsent(name, k -> new int[5]);
                    total[0] += runs;
                    total[1] += runs >= 100 ? 1 : 0;
                    total[2] += runs >= 50 && runs < 100 ? 1 : 0;
                    total[3] += batsman.get("sixes").getAsInt();
                    total[4] += batsman.get("fours").getAsInt();
                }
                for (JsonElement b : innings.getAsJsonArray("bowler")) {
                    JsonObject bowler = b.getAsJsonObject();
                    String name = bowler.get("name").getAsString();
                    teamOf.putIfAbsent(name, shortNames.get(bowler.get("tname").getAsString()));
                    String[] overs = bowler.get("overs").getAsString().split("\\.");
                    int[] total = bowling.computeIfAbsent(name, k -> new int[3]);
                    total[0] += Integer.parseInt(overs[0]) * 6 + (overs.length > 1 ? Integer.parseInt(overs[1]) : 0);
                    total[1] += bowler.get("wickets").getAsInt();
                    total[2] += bowler.get("runs").getAsInt();
                }
            }
        }
        List<String> names = new ArrayList<>(teamOf.keySet());
        names.sort((a, b) -> runsOf(batting, b) - runsOf(batting, a));
        JsonArray players = new JsonArray();
        for (String name : names) {
            JsonObject player = new JsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("name", name);
            details.addProperty("teamshortname", teamOf.get(name));
            player.add("player", details);
            int[] bat = batting.getOrDefault(name, new int[5]);
            JsonObject batJson = new JsonObject();
            batJson.addProperty("runs", bat[0]);
            batJson.addProperty("hundreds", bat[1]);
            batJson.addProperty("fifties", bat[2]);
            batJson.addProperty("sixes", bat[3]);
            batJson.addProperty("fours", bat[4]);
            player.add("batting", batJson);
            int[] bowl = bowling.getOrDefault(name, new int[3]);
            JsonObject bowlJson = new JsonObject();
            bowlJson.addProperty("overs", bowl[0] / 6 + (bowl[0] % 6 == 0 ? "" : "." + bowl[0] % 6));
            bowlJson.addProperty("wickets", bowl[1]);
            bowlJson.addProperty("economy", bowl[0] == 0 ? "0.00" : String.format(Locale.ENGLISH, "%.2f", bowl[2] * 6.0 / bowl[0]));
            player.add("bowling", bowlJson);
            players.add(player);
        }
        JsonObject answer = new JsonObject();
        answer.add("players", players);
        return answer;
    }

    private static int runsOf(Map<String, int[]> batting, String name) {
        int[] total = batting.get(name);
        return total == null ? 0 : total[0];
    }

    /* ------------------------------ news ------------------------------ */

    /** Articles whose title or description holds the search term (quotes ignored), newest first. */
    private JsonObject news(String q) {
        // Only q is read here. NewsAPI's /v2/everything requires an apiKey and answers with status
        // "error" without a valid one. It also honours parameters such as sortBy, language and
        // pageSize. This stub ignores all of these and always answers "ok".
        String term = q.replace("\"", "").trim().toLowerCase(Locale.ENGLISH);
        JsonArray articles = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("news")) {
            JsonObject article = a.getAsJsonObject();
            String text = (article.get("title").getAsString() + " " + article.get("description").getAsString()).toLowerCase(Locale.ENGLISH);
            if (text.contains(term)) {
                found.add(article);
            }
        }
        found.sort((a, b) -> b.get("days").getAsInt() - a.get("days").getAsInt());
        for (JsonObject article : found) {
            // Each article here carries only title, description, publishedAt and urlToImage.
            // NewsAPI's articles also carry source, author, url and content, which this stub
            // leaves out.
            JsonObject out = new JsonObject();
            out.addProperty("title", article.get("title").getAsString());
            out.addProperty("description", article.get("description").getAsString());
            out.addProperty("publishedAt", LocalDate.now().plusDays(article.get("days").getAsInt()) + "T08:00:00Z");
            out.addProperty("urlToImage", IMAGES + article.get("image").getAsString());
            articles.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        // Nothing is paged here, so totalResults always equals the number of articles returned.
        // NewsAPI pages its articles, and its totalResults counts every match.
        answer.addProperty("totalResults", articles.size());
        answer.add("articles", articles);
        return answer;
    }

    /* ------------------------------ plumbing ------------------------------ */

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A 16 x 16 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 16;
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] compressed = new byte[raw.length + 64];
        int length = deflater.deflate(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(compressed, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (content.length >> 24), (byte) (content.length >> 16), (byte) (content.length >> 8), (byte) content.length});
        out.write(name);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        long value = crc.getValue();
        out.write(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
