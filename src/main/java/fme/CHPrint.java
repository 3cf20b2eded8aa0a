package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/****************************************
      class CHPrint
      Imprime uma página (DefaultFrame) numa folha, com cabeçalho e rodapés.
*****************************************/
public class CHPrint
{
	DefaultFrame page;

	public int dx_expand;
	public int margem_x;
	public int margem_y;
	public String header;
	public String footer_medida;
	public String footer_pag;
	public String footer_promotor;

	int width;
	int height;
	int orientation;

	static final Font letra_header = new Font("Dialog", Font.BOLD, 10);
	static final Font letra_footer = new Font("Dialog", Font.PLAIN, 7);

	public CHPrint(DefaultFrame page)
	{
		this.page = page;
	}

	public void start()
	{
		dx_expand = 0;
		margem_x = 0;
		margem_y = 0;
		header = "";
		footer_medida = "";
		footer_pag = "";
		footer_promotor = "";
		width = 0;
		height = 0;
		orientation = PageFormat.PORTRAIT;
	}

	// O conteúdo com esta largura (px) ocupa a largura imprimível da folha.
	public void scaleToWidth(int w)
	{
		width = w;
	}

	// O conteúdo com esta altura (px) ocupa a altura imprimível da folha.
	public void scaleToHeight(int h)
	{
		height = h;
	}

	public void setOrientation(int o)
	{
		orientation = o;
	}

	public void print_page()
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		PageFormat pf = job.defaultPage();
		pf.setOrientation(orientation);
		job.setPrintable((Printable) page, pf);
		if (PrinterJob.lookupPrintServices().length == 0) {
			JOptionPane.showMessageDialog(page, "Não existe nenhuma impressora instalada.",
				"Imprimir", JOptionPane.WARNING_MESSAGE);
			return;
		}
		if (!job.printDialog()) return;
		try {
			job.print();
		}
		catch (PrinterException e) {
			JOptionPane.showMessageDialog(page, "Erro ao imprimir a página.\n" + e.getMessage(),
				"Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		if (pageIndex > 0) return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		int pw = (int) pf.getImageableWidth();
		int ph = (int) pf.getImageableHeight();

		g2.setColor(Color.black);
		g2.setFont(letra_header);
		FontMetrics fm = g2.getFontMetrics();
		g2.drawString(txt(header), (pw - fm.stringWidth(txt(header))) / 2, fm.getAscent());

		g2.setFont(letra_footer);
		fm = g2.getFontMetrics();
		int y = ph - fm.getDescent();
		g2.drawString(txt(footer_medida), 0, y);
		g2.drawString(txt(footer_pag), (pw - fm.stringWidth(txt(footer_pag))) / 2, y);
		g2.drawString(txt(footer_promotor), pw - fm.stringWidth(txt(footer_promotor)), y);

		// the tables, and what holds them, are widened by dx_expand for the print: all columns show
		Container cp = page.getContentPane();
		Set<Component> largos = new HashSet<Component>();
		int dx = tabelas(cp, largos);
		dx = dx_expand > 0 ? dx_expand + dx : 0;
		alargar(largos, dx);
		int h = 0; // the content ends where its lowest part does
		for (Component c : cp.getComponents()) h = Math.max(h, c.getY() + c.getHeight());
		double s = 1;
		if (width > 0) s = (double) pw / width;
		if (height > 0) s = Math.min(s, (double) ph / height);
		s = Math.min(s, (double) (ph - fm.getHeight() - margem_y) / h); // above the footers
		g2.translate(margem_x, margem_y);
		g2.scale(s, s);
		g2.clipRect(0, 0, cp.getWidth(), h);
		cp.printAll(g2);
		alargar(largos, -dx);
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}

	// each table's scroll pane and the panels that hold it, up to the page's content; gives the
	// widest frame (border, vertical bar) a scroll pane has beside its table, which dx_expand leaves out
	int tabelas(Container c, Set<Component> largos)
	{
		int borda = 0;
		for (Component f : c.getComponents())
			if (f instanceof JScrollPane && ((JScrollPane) f).getViewport().getView() instanceof JTable)
			{
				borda = Math.max(borda, f.getWidth() - ((JScrollPane) f).getViewport().getWidth());
				for (Component p = f; largos.add(p) && p != page.getContentPane(); p = p.getParent());
			}
			else if (f instanceof Container) borda = Math.max(borda, tabelas((Container) f, largos));
		return borda;
	}

	void alargar(Set<Component> largos, int dx)
	{
		for (Component c : largos) c.setSize(c.getWidth() + dx, c.getHeight());
		page.getContentPane().validate();
	}

	static String txt(String s)
	{
		return s == null ? "" : s;
	}
}
