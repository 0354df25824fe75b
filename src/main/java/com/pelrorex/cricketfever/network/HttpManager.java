/*
 * Blocking HTTP helper that sends a RequestPackage with HttpURLConnection and returns the whole
 * response body as text, or null after logging any error.
 */
package com.pelrorex.cricketfever.network;

import com.pelrorex.cricketfever.utility.TCILogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager
{
	public static String getData(RequestPackage p) 
	{
		BufferedReader reader=null;
		String uri=p.getUri();
		// For GET the encoded parameters are appended as a query string; for POST they are written
		// to the request body further down.
		if(p.getMethod().equals("GET"))
		{
			uri+="?"+p.getEncodedParams();
		}

		TCILogger.info("URL::" + uri);

		
		try
		{
			URL url=new URL(uri);
			HttpURLConnection con=(HttpURLConnection)url.openConnection();
			con.setConnectTimeout(45000);

			con.setRequestMethod(p.getMethod());

			if(p.getMethod().equals("POST"))
			{
				con.setDoOutput(true);
				OutputStreamWriter w=new OutputStreamWriter(con.getOutputStream());
				w.write(p.getEncodedParams());
				w.flush();
			}
			StringBuilder sb=new StringBuilder();
			reader=new BufferedReader(new InputStreamReader(con.getInputStream()));
			String line;
			while((line=reader.readLine())!=null)
			{
				// Each line gets a newline appended, so the returned text ends with one even if
				// the body did not.
				sb.append(line+"\n");
			}
			return sb.toString();
		}
		catch(Exception e)
		{
			TCILogger.error(e);
		}
		finally
		{
			try
			{
				if(reader!=null)
					reader.close();
			}
			catch (Exception e)
			{
                TCILogger.error(e);
                // a failed close discards the response
                return null;
			}
		}
		return null;
	}
}
