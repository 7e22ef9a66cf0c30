/*
 * Queues a filled polygon given as one flat array of alternating x and y values, which is split
 * into two arrays at construction and shifted by the draw offset on each paint.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.Graphics;
import java.awt.Point;

public class SwingFillPolygon extends DrawQueueItem {

	int[] xPoints;
	int[] yPoints;
	int pointCount;

	public SwingFillPolygon(int[] points) {		
		
		// An odd trailing value is dropped: {1,2,3,4,5} gives two points, (1,2) and (3,4).
		pointCount = points.length/2;
		
		xPoints = new int[pointCount];
		yPoints = new int[pointCount];
		
		int i=0;
		
		while(i<pointCount){
			xPoints[i] = points[i*2];
			yPoints[i] = points[(i*2)+1];
			i++;
			if(skipFlag!=0){
				break;
			}
		}
		
    }

	public void draw(Graphics g, Point drawOffset) {
		int flag = skipFlag;
		if(g == null) return;
		int[] xPoints = new int[pointCount];
		int[] yPoints = new int[pointCount];
		int i=0;
		while(i<pointCount){
			// Offsets are added into copies of the arrays, so each draw starts from the stored points.
			xPoints[i] = this.xPoints[i] + drawOffset.x;
			yPoints[i] = this.yPoints[i] + drawOffset.y;
			i++;
			// A non-zero flag returns after the first point, so nothing is filled.
			if(flag!=0){
				return;
			}
		}
		g.fillPolygon(xPoints, yPoints, pointCount);
	}

}
