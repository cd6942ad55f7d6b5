package com.brivetec.home.company_20;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Any link tapped opens in this same WebView instead of leaving the app.
 */
public class WebViewController extends WebViewClient {
       @Override
       public boolean shouldOverrideUrlLoading(WebView view, String url) {
           view.loadUrl(url);
           // Return true to indicate that the WebView should navigate to the new URL
           return true;
       }
   }
