/*
 * Downloads an RSS feed over HTTP and turns the items of its first channel into RSSItems.
 * parseFeed drives the steps: downloadFeed fetches the body, parseDocument builds a DOM, and
 * getTagText with getNodeText pull each field's text. Failures are logged or printed and end in an
 * empty or partial list instead of an exception.
 */
package app.util;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.landenex.mysport.api.models.news.RSSItems;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RssParser {

	private static String TAG_CHANNEL = "channel";
	private static String TAG_TITLE = "title";
	private static String TAG_LINK = "link";
	private static String TAG_DESCRIPTION = "description";
	private static String TAG_ITEM = "item";
	private static String TAG_PUB_DATE = "pubDate";
	private static String TAG_GUID = "guid";

	public Document parseDocument(String xml){
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			// External general and parameter entities are turned off so the parser does not fetch
			// content named in the feed; a parser that rejects these features is used as it is.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the platform parser may not support these features
		}
		DocumentBuilder dBuilder = null;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			Document doc = dBuilder.parse(is);

			return doc;

		} catch (ParserConfigurationException e) { 
			String err = e.getMessage();
			Log.e("Error: ", err);  
		} catch (SAXException e) {
			String err = e.getMessage();
			Log.e("Error: ", err); 		    		  
		} catch (IOException e) {
			String err = e.getMessage();
			Log.e("Error: ", err); 		    		  
		}

		return null;
	}

	/**
	 * Returns the value of the first text or CDATA child only, so text split across several child
	 * nodes yields just its first part; a null node or one without such a child gives "".
	 */
	public final String getNodeText(Node elem){
		Node child;
		if( elem != null){
			if (elem.hasChildNodes()){
				for( child = elem.getFirstChild(); child != null; child = child.getNextSibling()){
					if( child.getNodeType() == Node.TEXT_NODE  || child.getNodeType() == Node.CDATA_SECTION_NODE){
						return child.getNodeValue();
					}
				}
			}
		}
		return "";
	}

	public List<RSSItems> parseFeed(String content) {     
		List<RSSItems> rssItemList = new ArrayList<RSSItems>();

		String xml = downloadFeed(content);
		if (xml != null) {
			try {
				Document doc = parseDocument(xml);

				// A null document from parseDocument, or a feed without a channel, makes this line
				// throw, and the catch below then returns an empty list; an error inside the loop
				// keeps the items already added.
				NodeList itemElements = ((Element) doc.getElementsByTagName(TAG_CHANNEL).item(0)).getElementsByTagName(TAG_ITEM);

				for (int i=0;i < itemElements.getLength(); i++) {
					Element entry = (Element)itemElements.item(i);

					String title = getTagText(entry, TAG_TITLE);
					String link = getTagText(entry, TAG_LINK);
					String description = getTagText(entry, TAG_DESCRIPTION);
					String pubDate = getTagText(entry, TAG_PUB_DATE);
					String guid = getTagText(entry, TAG_GUID);
					RSSItems rssItem = new RSSItems(title, link, description, pubDate, guid);
					rssItemList.add(rssItem);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return rssItemList;
	}
	/**
	 * getElementsByTagName searches all descendants in document order, so the first matching
	 * element anywhere under the item is used, and a missing tag yields "".
	 */
	public String getTagText(Element parent, String tagName){
		return getNodeText(parent.getElementsByTagName(tagName).item(0));
	}


	/**
	 * Returns null when the request fails with any of the caught exceptions; the call goes through
	 * FirebasePerfHttpClient so the request is measured by Firebase Performance Monitoring.
	 */
	public String downloadFeed (String url){
		String response=null;
		try {
            response = EntityUtils.toString(FirebasePerfHttpClient.execute(new DefaultHttpClient(), new HttpGet(url)).getEntity());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

}
