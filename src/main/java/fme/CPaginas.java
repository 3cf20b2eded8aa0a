package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The pages of the form, made once from the default configuration (name, class and caption of
 * each page, in list order); reconfig gives them captions and parameters.
 */
class CPaginas
{
	Vector<String> nomes = new Vector<String>() ;
	HashMap<String, DefaultFrame> paginas = new HashMap<String, DefaultFrame>() ;
	HashMap<String, String> captions = new HashMap<String, String>() ;
	String actual = null ;

	CPaginas(String cfg)
	{
		NodeList l = ler(cfg).getElementsByTagName("pagina") ;
		for (int i = 0 ; i < l.getLength() ; i++)
		{
			Element e = (Element) l.item(i) ;
			try
			{
				paginas.put(e.getAttribute("nome"), (DefaultFrame) Class.forName("fme." + e.getAttribute("classe")).getDeclaredConstructor().newInstance()) ;
			}
			catch (Exception x)
			{
				throw new RuntimeException("Página " + e.getAttribute("nome"), x) ;
			}
			nomes.add(e.getAttribute("nome")) ;
		}
	}

	// the configuration file, null when there is none
	static Element ler(String cfg)
	{
		try (InputStream in = CPaginas.class.getResourceAsStream("/" + cfg))
		{
			return in == null ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement() ;
		}
		catch (Exception x)
		{
			throw new RuntimeException(cfg, x) ;
		}
	}

	DefaultFrame getPage(String nome)
	{
		return paginas.get(nome) ;
	}

	// the caption of the page shown now
	String getCaption()
	{
		return getCaption(actual) ;
	}

	String getCaption(String nome)
	{
		return captions.containsKey(nome) ? captions.get(nome) : "" ;
	}

	/**
	 * Reads the files in order (a null name or a file that does not exist is skipped): a later
	 * file's caption or parameter replaces an earlier one. Every page then gets its parameters.
	 */
	void reconfig(String[] files)
	{
		HashMap<String, HashMap<String, String>> params = new HashMap<String, HashMap<String, String>>() ;
		for (String f : files)
		{
			Element cfg = (f == null) ? null : ler(f) ;
			if (cfg == null)
				continue ;
			NodeList l = cfg.getElementsByTagName("pagina") ;
			for (int i = 0 ; i < l.getLength() ; i++)
			{
				Element e = (Element) l.item(i) ;
				String nome = e.getAttribute("nome") ;
				if (e.hasAttribute("caption"))
					captions.put(nome, e.getAttribute("caption")) ;
				params.putIfAbsent(nome, new HashMap<String, String>()) ;
				NodeList p = e.getElementsByTagName("param") ;
				for (int k = 0 ; k < p.getLength() ; k++)
					params.get(nome).put(((Element) p.item(k)).getAttribute("nome"), ((Element) p.item(k)).getAttribute("valor")) ;
			}
		}
		for (String nome : nomes)
			paginas.get(nome).set_params(nome, params.containsKey(nome) ? params.get(nome) : new HashMap<String, String>()) ;
	}
}
