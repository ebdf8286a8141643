/*
 * Displays one card's HTML in a WebView and routes taps on its links. The card is passed in the
 * fragment arguments as a parcelable and read back in onCreate. Its full HTML is loaded in
 * onCreateView against the app's asset folder. Link taps go through the inner WebViewClient. Links
 * with one fixed prefix become references handed to the host activity, which must implement
 * OnReferenceListener. Every other link is sent out as a view intent.
 */
package com.lanrizo.highwaycode.cards;

import resources.LayoutIds;
import resources.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import model.Card;

public class CardFragment extends Fragment {

    private Card card;

    private OnReferenceListener listener;

    /**
     * Implemented by the host activity. It receives the last path segment of an in-app reference
     * link.
     */
    public interface OnReferenceListener {

        void openReference(String reference);

    }

    /**
     * The card goes into the arguments bundle rather than a field, so it is restored with the
     * fragment when the system recreates it.
     */
    public static CardFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("card_with_html", card);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host Activity does not implement OnReferenceListener, this cast throws
        // ClassCastException.
        if (context instanceof Activity) {
            // cast the Context to our listener and save off for future use
            listener = (OnReferenceListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        card = getArguments().getParcelable("card_with_html");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_card, container, false);

        String html = card.getFullHtml();

        WebView webView = v.findViewById(ViewIds.card_web_view);
        // With the asset folder as base URL, relative links and resources in the card HTML resolve
        // to files bundled with the app.
        webView.loadDataWithBaseURL("file:///android_asset/",
                html, "text/html", "utf-8", null);
        webView.setWebViewClient(new CardWebViewClient());

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once it is detached.
        listener = null;
    }

    /**
     * Both shouldOverrideUrlLoading overloads, the older string one and the newer request one,
     * forward to handleUrl, so a link tap is handled the same way whichever one the WebView calls.
     * Returning true stops the WebView from loading the link itself.
     */
    private class CardWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        private boolean handleUrl(String url) {
            if (url.startsWith("fbFACEBOOK_APP_ID")) {

                // the reference is the last path segment of the link
                String[] a = url.split("/");
                // For example, a link ending in "/rule-5" gives "rule-5". A link with no slash
                // gives the whole URL.
                String reference = a[a.length-1];

                listener.openReference(reference);

                return true;
            } else {
                // That one exact file URL is replaced with a fixed web address before it is
                // opened.
                if (TextUtils.equals(url, "file:///guidance/the-highway-code/road-markings")) {
                    url = "https://assets.digital.cabinet-office.gov.uk/media/560aa6c7ed915d035900001a/the-highway-code-road-markings.pdf";
                }

                // Any other link leaves the app through a view intent started from the fragment,
                // and the tap is reported as handled.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

}
