/*
 * Lets the user drag a puzzle tile by changing its layout margins, and snaps the tile into its
 * target spot when it is released close enough. onTouch records the finger's offset from the
 * tile's top-left corner on ACTION_DOWN and moves the margins with the finger on ACTION_MOVE. On
 * ACTION_UP it compares the margins with the tile's targetLeft and targetTop. A snapped tile is
 * locked, moved to the bottom of its parent's drawing order, and reported to the owning
 * ActorPuzzle through onTilePlaced. Each move depends on the offsets stored by the down event
 * before it.
 */
package com.garritia.pawankalyanmovies;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class DragSnapListener implements View.OnTouchListener {
    /**
     * Distance from the raw touch point to the tile's left and top margins. It is set on
     * ACTION_DOWN and reused on every ACTION_MOVE, so the tile keeps its grip point instead of
     * jumping its corner to the finger.
     */
    private float offsetY, offsetX;
    private ActorPuzzle  puzzle;

    public DragSnapListener(ActorPuzzle actorPuzzle) {
        super();
        this.puzzle = actorPuzzle;
    }

    /**
     * Move the given view to the back view
     *
     * @param view the view to send to the back
     */
    public void sendToBack(View view)
    {
        final ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null) {
            // Re-adding the view at index 0 makes it the parent's first child, which is drawn
            // first, so tiles still being dragged are drawn over it.
            parent.removeView(view);
            parent.addView(view, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Raw coordinates are measured on the screen rather than relative to the view, so they
        // stay consistent while the view itself moves.
        final float x = event.getRawX();
        final float y = event.getRawY();

        // maximum distances to be considered a match
        int w = view.getWidth(), h = view.getHeight();

        double threshold;

        // One tenth of the tile's diagonal, applied to each axis. Example: a 300 by 400 tile has a
        // diagonal of 500, so the threshold is 50 pixels.
        threshold = Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2))/10;



        // The cast assumes the listener is attached only to PuzzleTile views; any other view
        // throws ClassCastException here.
        final PuzzleTile tile = (PuzzleTile) view;
        // A placed tile still consumes the event but never moves again.
        if (!tile.movable)
            return true;


        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
                .getLayoutParams();



        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                //Getting Left-X and Top-Y of the image
                offsetX = x - params.leftMargin;
                offsetY = y - params.topMargin;

                //To make visible anchor on top
                tile.bringToFront();
                break;

            case MotionEvent.ACTION_MOVE:

                 params.leftMargin = (int) (x - offsetX);
                 params.topMargin = (int) (y - offsetY);

                 view.setLayoutParams(params);
                break;

            case MotionEvent.ACTION_UP:


                // Each axis is tested separately, so the snap area is a square. With a threshold
                // of 50, offsets of 40 and 45 snap, while 40 and 60 do not.
                double aX = Math.abs(tile.targetLeft - params.leftMargin) ;
                double aY = Math.abs(tile.targetTop - params.topMargin);
                // Check if tile should snap to position.

                if (aX <= threshold && aY <= threshold) {

                params.leftMargin = tile.targetLeft;
                params.topMargin = tile.targetTop;

                tile.setLayoutParams(params);

                // Because placed tiles ignore all further touches, onTilePlaced runs at most once
                // per tile.
                tile.movable = false;

                sendToBack(tile);

                puzzle.onTilePlaced();
                }
                break;
        }

        // Returning true keeps delivering the rest of the gesture to this view.
        return true;
    }
}
